/*
 * Builds the launch of OrderActivity. Fluent setters store the order, the new flag, a card id,
 * analytics params and a feed source, and fillUpAndValidateParameters copies them into params
 * under fixed string keys. withOrder must be called before the parameters are filled.
 */
package com.selmetec.youla.features.order.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.features.order.domain.OrderExtraAnalyticsParams
import com.selmetec.youla.presentation.intent.YIntent

class OrderIntent : YIntent() {

    /**
     * Reading this before withOrder throws UninitializedPropertyAccessException, so filling up the
     * parameters fails without an order.
     */
    private lateinit var order: OrderEntity
    private var isNew: Boolean = false
    private var cardId: String? = null
    private var orderAnalyticsParams: OrderExtraAnalyticsParams? = null
    private var feedSource: String? = null

    fun withOrder(o: OrderEntity): OrderIntent = apply { this.order = o }
    fun asNew(): OrderIntent = apply { isNew = true }
    fun withCard(cardId: String): OrderIntent = apply { this.cardId = cardId }
    fun withOrderAnalyticsParams(params: OrderExtraAnalyticsParams): OrderIntent = apply { this.orderAnalyticsParams = params }
    fun feedSource(feedSource: String): OrderIntent = apply { this.feedSource = feedSource }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, OrderActivity::class.java)
    }

    @Throws(IllegalArgumentException::class)
    override fun fillUpAndValidateParameters() {
        with(params) {
            putParcelable("order_entity_extra_key", order)
            putBoolean("y_extra_key_is_new_order", isNew)
            // Written even when null, unlike the optional extras below.
            putParcelable("y_extra_key_extra_analytics_params", orderAnalyticsParams)
            // An empty card id is dropped like a null one; the feed source is only checked for
            // null, so an empty string is still written.
            if(!cardId.isNullOrEmpty()) {
                putString("y_extra_key_card_id", cardId)
            }
            if( feedSource!=null) {
                putString("y_extra_key_feed_source_tag", feedSource)
            }
        }
    }
}
