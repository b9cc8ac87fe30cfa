/*
 * Collects order payment settings through chainable setters, then writes them into params for
 * OrderPayActivity. fillUpAndValidateParameters must run after setOrder: it requires a non-null
 * order with a non-empty id. It always writes the order, mode, from-order flag and product, and
 * adds card id, screen type, feed source and title only when they are set. The order and
 * feedSource getters throw when their values were never set.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.activities.order.OrderPayActivity
import com.selmetec.youla.analitycs.PressLastPayScreen
import com.selmetec.youla.features.order.presentation.HOLD_MODE
import com.selmetec.youla.features.order.presentation.PAY_NOW_MODE
import com.selmetec.youla.models.entity.OrderEntity

/**
 * Opens the older payment screen (OrderPayActivity) for an order of the older model. The extras
 * are the keys OrderPayActivity and PaymentWebViewFragment read.
 */
class OrderPayIntent : YIntent() {

    private var orderEntity: OrderEntity? = null
    private var isFromOrder: Boolean = false
    private var cardId: String? = null
    private var pressLastPayScreen: PressLastPayScreen? = null
    private var feedSourceTag: String? = null
    private var title: Int? = null
    /**
     * Defaults to PAY_NOW_MODE; hold() switches it to HOLD_MODE, which isHold reports.
     */
    private var mode: Int = PAY_NOW_MODE

    val order: OrderEntity
        get() = orderEntity ?: throw Exception("order not set")

    val isHold: Boolean
        get() = mode == HOLD_MODE

    val feedSource: String
        get() = feedSourceTag ?: throw Exception("feed source not set")

    fun setOrder(orderEntity: OrderEntity): OrderPayIntent = apply { this.orderEntity = orderEntity }
    fun fromOrder(): OrderPayIntent = apply { isFromOrder = true }
    fun withCard(cardId: String): OrderPayIntent = apply { this.cardId = cardId }
    fun screenType(st: PressLastPayScreen): OrderPayIntent = apply { pressLastPayScreen = st }
    fun feedSource(feedSource: String): OrderPayIntent = apply { feedSourceTag = feedSource }
    fun withTitleRes(titleRes: Int): OrderPayIntent = apply { title = titleRes }
    fun hold(): OrderPayIntent = apply { mode = HOLD_MODE }

    override fun getTargetIntent(context: Context): Intent = Intent(context, OrderPayActivity::class.java)

    override fun fillUpAndValidateParameters() {
        // requireNotNull throws IllegalArgumentException when setOrder was never called, the same
        // exception type the empty-id check below throws.
        val order = requireNotNull(orderEntity)
        if (order.id.isNullOrEmpty()) {
            throw IllegalArgumentException("Set correct order entity before payment. Order: $orderEntity")
        }
        with(params) {
            putParcelable("order_entity_extra_key", order)
            putInt("y_extra_key_payment_mode", mode)
            // The from-order flag travels as an int: OrderPayActivity compares it with 13.
            putInt("y_extra_key_from_key", if (isFromOrder) 13 else 0)
            putParcelable("y_extra_key_product_entity", order.product)
            // Unset optional values are skipped rather than written as null, so the reader finds
            // the key absent.
            cardId?.let { putString("y_extra_key_card_id", it) }
            pressLastPayScreen?.let { putString("y_extra_key_screen_type", it.source) }
            feedSourceTag?.let { putString("y_extra_key_feed_source_tag", it) }
            title?.let { putInt("y_extra_key_title", it) }
        }
    }
}
