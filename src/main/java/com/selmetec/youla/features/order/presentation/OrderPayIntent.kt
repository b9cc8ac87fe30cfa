/*
 * Builds the launch of OrderPayActivity for paying an order. Fluent setters collect the options,
 * and every execute variant first checks that a WebView is available. Without one it shows a toast
 * when it has a context and returns false instead of starting anything.
 * fillUpAndValidateParameters requires an order with a non-empty id and writes the options as
 * extras. The payment mode is pay-now unless hold() was called.
 */
package com.selmetec.youla.features.order.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.selmetec.youla.analytics.PressLastPayScreen
import com.selmetec.youla.base.utils.ktx.isWebViewExist
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.intent.YIntent

class OrderPayIntent : YIntent() {

    private var orderEntity: OrderEntity? = null
    private var isFromOrder: Boolean = false
    private var cardId: String? = null
    private var pressLastPayScreen: PressLastPayScreen? = null
    private var feedSourceTag: String? = null
    private var isNew: Boolean = false
    private var product: ProductEntity? = null
    private var title:Int? = null
    /**
     * Starts as PAY_NOW_MODE; hold() switches to HOLD_MODE, and no setter switches back.
     */
    private var mode : Int = PAY_NOW_MODE

    /**
     * Throws when setOrder was never called.
     */
    val order: OrderEntity
        get() = orderEntity ?: throw Exception("order not set")

    val isHold: Boolean
        get() = mode == HOLD_MODE

    fun setOrder(orderEntity: OrderEntity): OrderPayIntent {
        this.orderEntity = orderEntity
        return this
    }

    fun fromOrder(): OrderPayIntent = apply { isFromOrder = true }
    fun withCard(cardId: String): OrderPayIntent = apply { this.cardId = cardId }
    fun screenType(st: PressLastPayScreen): OrderPayIntent = apply { pressLastPayScreen = st }
    @get:Throws(Exception::class)
    val feedSource: String get() {
        return feedSourceTag ?: throw Exception("feed source not set")
    }
    fun feedSource(feedSource: String): OrderPayIntent = apply { this.feedSourceTag = feedSource }
    fun asNew(): OrderPayIntent = apply { isNew = true }
    fun withProduct(product:ProductEntity): OrderPayIntent = apply {this.product = product}
    fun hold(): OrderPayIntent = apply { mode = HOLD_MODE }

    override fun execute(context: Context?): Boolean {
        return runIfWebViewExists(context) { super.execute(context) }
    }

    override fun executeForResult(activity: Activity?, requestCode: Int): Boolean {
        return runIfWebViewExists(activity) { super.executeForResult(activity, requestCode) }
    }

    override fun executeForResult(fragment: Fragment?, requestCode: Int): Boolean {
        // A fragment without a context counts as having no WebView, so it returns false without a
        // toast.
        val context = fragment?.context
        return runIfWebViewExists(context) { super.executeForResult(fragment, requestCode) }
    }

    override fun executeViaYAction(context: Context?): Boolean {
        return runIfWebViewExists(context) { super.executeViaYAction(context) }
    }

    // Payment needs a WebView; without one a toast is shown and nothing is started
    private fun runIfWebViewExists(context: Context?, task: () -> Boolean): Boolean {
        // A null context or package manager is treated as a missing WebView.
        val webViewExist = context?.packageManager?.isWebViewExist() ?: false
        if (webViewExist) {
            return task()
        }
        if (context != null) {
            Toast.makeText(context, 2132017775, Toast.LENGTH_SHORT).show()
        }
        return false
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, OrderPayActivity::class.java)
    }

    override fun fillUpAndValidateParameters() {
        // Throws IllegalArgumentException when no order was set; an order with a null or empty id
        // is rejected just below.
        val order = requireNotNull(orderEntity)
        if(order.id.isNullOrEmpty()) {
            throw IllegalArgumentException("Set correct order entity before payment. Order: $orderEntity")
        }
        with(params) {
            putParcelable("order_entity_extra_key", orderEntity)
            putInt("y_extra_key_payment_mode", mode)
            // Writes 13 when fromOrder() was called and 0 otherwise.
            putInt("y_extra_key_from_key", if (isFromOrder) 13 else 0)
            putBoolean("y_extra_key_is_new_order", isNew)
            // Falls back to the order's own product when withProduct was not used.
            putParcelable("y_extra_key_product_entity", product ?: order.product)
            // Optional extras are written only when set, so the receiver sees them as absent
            // otherwise.
            cardId ?. let { putString("y_extra_key_card_id", it) }
            pressLastPayScreen ?. let { putString("y_extra_key_screen_type", it.source) }
            feedSourceTag ?. let { putString("y_extra_key_feed_source_tag", it) }
            title ?. let { putInt("y_extra_key_title", it) }
        }
    }
}
