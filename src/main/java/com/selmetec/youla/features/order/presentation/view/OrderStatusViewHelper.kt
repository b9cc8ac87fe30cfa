/*
 * Turns the order held by the helper into adapter items for an order screen: status styling,
 * dispute, payment, timer and button models. updateOrder stores the order in an atomic reference,
 * and most getters read it from there, so it has to run before them. getBottomItem and
 * isHighlightedStatus take the order as an argument instead. Subclasses supply the button map for
 * each status and the timer flag, and they read the stored status through getStatus.
 */
package com.selmetec.youla.features.order.presentation.view

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.features.order.data.OrderContract
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.YDateFormatter
import java.util.concurrent.atomic.AtomicReference

abstract class OrderStatusViewHelper(private val c: Context) {

    private val simpleTypeFace = Typeface.SANS_SERIF
    /**
     * The medium typeface and both colors are lazy, so they are created or resolved from the
     * context only when getStatusModel first needs them.
     */
    private val mediumTypeFace by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
    private val highlightColor by lazy { ContextCompat.getColor(c, R.color.text_success) }
    private val regularColor by lazy { ContextCompat.getColor(c, R.color.text_primary) }
    /**
     * This holds null until updateOrder runs, and the getters that read it dereference it, so an
     * order must be stored first.
     */
    private val order = AtomicReference<OrderEntity>()

    private fun getStatusColor(isHighlightedStatus: Boolean): Int {
        return if (isHighlightedStatus) highlightColor else regularColor
    }

    private fun getStatusTypeface(isHighlightedStatus: Boolean): Typeface {
        return if (isHighlightedStatus) mediumTypeFace else simpleTypeFace
    }

    /**
     * Reads the order passed in, not the stored one. Sell orders get the accept-transfer button
     * (event -3) only in status 3001. Other orders get the prolong button (event -4) in 3001 or
     * 3101. Every other case gives null.
     */
    fun getBottomItem(o: OrderEntity): YAdapterItem.Button? {
        return if (o.isSellOrder) {
            if (o.status == 3001) {
                YAdapterItem.Button(R.string.accept_transfer_product, LegacyYUIEvent.Base(-3))
            } else {
                null
            }
        } else {
            if (o.status == 3001 || o.status == 3101) {
                YAdapterItem.Button(R.string.prolong_process_time, LegacyYUIEvent.Base(-4))
            } else {
                null
            }
        }
    }

    fun getDisputeItem(): YAdapterItem.OrderDispute {
        // Only statuses 4005 and 4006 pass the order's last dispute resolution on; any other
        // status gives an item carrying null.
        val disputeResolution: String? = when (getStatus()) {
            4005, 4006 -> order.get().lastDisputeResolution
            else -> null
        }
        return YAdapterItem.OrderDispute(disputeResolution)
    }

    fun getPaymentItem(isWithDrawal: Boolean): YAdapterItem.OrderPayment {
        val o = order.get()
        val isCancelledStatus = OrderContract.isCancelledStatus(o.status)
        // A cancelled order, or one without payment, gives an item with every flag false and no
        // buttons.
        if (isCancelledStatus || o.payment == null) {
            return YAdapterItem.OrderPayment(
                false,
                false,
                false,
                emptyMap()
            )
        }
        // Any payment status except -1 counts as specified, and only 3 counts as confirmed; for
        // example, status 2 is specified but not confirmed.
        val isPaymentSpecified = o.payment.status != -1
        val isPaymentConfirmed = o.payment.status == 3

        val bottomButtons: Map<Int, YAdapterItem.Button>
        // Map keys are view ids, so each button model is bound to the view with that id; the
        // withdrawal case adds a second, outline button.
        if (isWithDrawal) {
            bottomButtons = mapOf(
                R.id.paymentFilledButton to YAdapterItem.Button(
                    R.string.try_again,
                    LegacyYUIEvent.Base(-8)
                ),
                R.id.paymentOutlineAccentButton to YAdapterItem.Button(
                    R.string.bind_another_card,
                    LegacyYUIEvent.BaseParam(-9, "ORDER_CHANGE_CARD")
                )
            )
        } else {
            bottomButtons = mapOf(
                R.id.paymentFilledButton to YAdapterItem.Button(
                    R.string.specify_card,
                    LegacyYUIEvent.BaseParam(-9, "ORDER")
                )
            )
        }

        return YAdapterItem.OrderPayment(
            isPaymentSpecified,
            isPaymentConfirmed,
            isWithDrawal,
            bottomButtons
        )
    }

    protected fun getStatus(): Int = order.get().status

    fun getStatusModel(): YAdapterItem.OrderStatus {
        val o = order.get()!!
        val isStatusHighlighted = isHighlightedStatus(o)
        return YAdapterItem.OrderStatus(
            o.statusText,
            o.statusPrimaryText,
            getStatusColor(isStatusHighlighted),
            getStatusTypeface(isStatusHighlighted),
            YDateFormatter.getAbsoluteDateTime(o.statusDate)
        )
    }

    fun getTimerItem(): YAdapterItem.OrderTimer {
        val o = order.get()
        // The timer flag comes from the subclass and is evaluated against the stored status.
        return YAdapterItem.OrderTimer(reqUpdateTimer(), o.statusTimeoutDelta, order.get().status)
    }

    /**
     * The statuses listed here make getStatusModel use the highlight color and the medium
     * typeface; all other statuses use the regular ones.
     */
    fun isHighlightedStatus(o: OrderEntity): Boolean {
        return when (o.status) {
            1002, 1003, 3001, 5030, 5100, 5400, 5700,
            4001, 4002, 4003, 4004, 4005, 4006 -> true
            else -> false
        }
    }

    fun updateOrder(o: OrderEntity) {
        order.set(o)
    }

    /**
     * ID -> buttonModel
     */
    abstract fun getButtonModel(): Map<Int, YAdapterItem.Button>

    abstract fun reqUpdateTimer(): Boolean
}
