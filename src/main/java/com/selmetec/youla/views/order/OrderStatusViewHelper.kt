/*
 * Builds the adapter items for an order screen from the order most recently passed to updateOrder:
 * status line, dispute text, timer, payment block and bottom action button. The order is held in
 * an AtomicReference. The status property, getStatusModel, getDisputeItem, getTimerItem and
 * getPaymentItem read it with no null check, so updateOrder must run first or these calls throw.
 * isHighlightedStatus and getBottomItem instead use the order passed to them. Subclasses supply
 * reqUpdateTimer and buttonModel.
 */
package com.selmetec.youla.views.order

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.selmetec.youla.R
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.models.OrderContract
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.utils.YDateFormatter
import java.util.concurrent.atomic.AtomicReference

abstract class OrderStatusViewHelper(private val c: Context) {

    private val simpleTypeFace = Typeface.SANS_SERIF
    /**
     * The typeface and both colors are created on first use, not when the helper is built.
     */
    private val mediumTypeFace by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
    private val greenColor by lazy { ContextCompat.getColor(c, R.color.green) }
    private val primaryColor by lazy { ContextCompat.getColor(c, R.color.primary_text) }

    private val orderRef = AtomicReference<OrderEntity>()
    protected val status: Int get() = orderRef.get().status

    abstract fun reqUpdateTimer(): Boolean
    abstract val buttonModel: Map<Int, YAdapterItem.Button>

    fun updateOrder(order: OrderEntity) {
        this.orderRef.set(order)
    }

    private fun getStatusTextColor(isHighlightedStatus: Boolean): Int {
        return if (isHighlightedStatus) {
            greenColor
        } else {
            primaryColor
        }
    }

    private fun getStatusTypeFace(isHighlightedStatus: Boolean): Typeface {
        return if (isHighlightedStatus) {
            mediumTypeFace
        } else {
            simpleTypeFace
        }
    }

    /**
     * Only this fixed set of status codes counts as highlighted. Highlighted statuses get the
     * green color and medium typeface, and all others get the primary text color and plain
     * sans-serif.
     */
    fun isHighlightedStatus(order: OrderEntity): Boolean =
        when (order.status) {
            1002, 3001, 5030, 5100, 5400, 5700, 4001, 4002, 4003, 4004, 4005, 4006 -> true
            else -> false
        }

    fun getStatusModel(): YAdapterItem.OrderStatus {
        val orderEntity = orderRef.get()
        val isHighlightedStatus = isHighlightedStatus(orderEntity)
        val statusMark = orderEntity.statusText
        val statusText = orderEntity.statusPrimaryText
        val textColor = getStatusTextColor(isHighlightedStatus)
        val typeface = getStatusTypeFace(isHighlightedStatus)
        // The status date goes out already formatted as an absolute date and time string.
        val statusDate = YDateFormatter.getAbsoluteDateTime(orderEntity.statusDate)
        return YAdapterItem.OrderStatus(statusMark, statusText, textColor, typeface, statusDate)
    }

    fun getDisputeItem(): YAdapterItem.OrderDispute {
        // The dispute resolution text is passed only for statuses 4005 and 4006. Every other
        // status yields an item with null text.
        val disputeText = if (status == 4005 || status == 4006) {
            orderRef.get().lastDisputeResolution
        } else {
            null
        }
        return YAdapterItem.OrderDispute(disputeText)
    }

    fun getTimerItem(): YAdapterItem.OrderTimer {
        val orderEntity = orderRef.get()
        return YAdapterItem.OrderTimer(
            reqUpdateTimer(),
            orderEntity.statusTimeoutDelta,
            orderRef.get().status
        )
    }

    fun getPaymentItem(isWithDrawal: Boolean): YAdapterItem.OrderPayment {
        val orderEntity = orderRef.get()
        // A cancelled order, or one with no payment, falls through to an empty item with no
        // buttons.
        if (!OrderContract.isCancelledStatus(orderEntity.status) && orderEntity.payment != null) {
            // Any payment status other than -1 raises attention, and status 3 also marks the
            // payment corrupt. For example, status 3 gives attention true and corrupt true, while
            // status -1 gives both false.
            val attention = orderEntity.payment.status != -1
            val paymentIsCorrupt = orderEntity.payment.status == 3
            // Buttons are keyed by the view id they fill. A withdrawal gets two buttons: retry,
            // and bind another card tagged ORDER_CHANGE_CARD. Otherwise there is one specify-card
            // button tagged ORDER.
            val buttons = if (isWithDrawal) {
                mapOf(
                    R.id.tv_title to YAdapterItem.Button(R.string.try_again, YUIEvent.Base(-8)),
                    R.id.tv_title_right to YAdapterItem.Button(
                        R.string.bind_another_card,
                        YUIEvent.BaseParam(
                            -9,
                            SourceScreen.ORDER_CHANGE_CARD.name
                        )
                    )
                )
            } else {
                mapOf(R.id.tv_title to YAdapterItem.Button(R.string.specify_card, YUIEvent.BaseParam(-9, SourceScreen.ORDER.name)))
            }

            return YAdapterItem.OrderPayment(attention, paymentIsCorrupt, isWithDrawal, buttons)
        }

        return YAdapterItem.OrderPayment(false, false, false, emptyMap())
    }

    fun getBottomItem(order: OrderEntity): YAdapterItem.Button? {
        // Products of the China type never get a bottom button.
        return if (Product.TYPE.isChina(order.product.type)) {
            null
        } else {
            val confirmUrl = YAdapterItem.Button(R.string.accept_transfer_product, YUIEvent.Base(-3))
            val prolongUrl = YAdapterItem.Button(R.string.prolong_process_time, YUIEvent.Base(-4))

            // A seller gets the confirm-transfer button only at status 3001. A buyer gets the
            // prolong button at 3001 or 3101. Every other case returns null.
            if (order.isSellOrder) {
                if (order.status == 3001) {
                    confirmUrl
                } else null
            } else when (order.status) {
                3001, 3101 -> prolongUrl
                else -> null
            }
        }
    }

}
