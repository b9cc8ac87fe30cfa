/*
 * Opens the order screen for an order entity, with optional analytics parameters, promotion flag,
 * feed source and card id. withOrder must be called before the parameters are filled. The order is
 * a lateinit property, and reading it while unset throws UninitializedPropertyAccessException.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.order.OrderActivity
import com.selmetec.youla.models.entity.OrderEntity

class OrderIntent : YIntent() {
    private lateinit var order: OrderEntity
    private var isNewOrder: Boolean = false
    private var orderIntentAnalyticsParams : OrderExtraAnalyticsParams? = null
    private var isPromoted: Boolean? = null
    private var feedSource: String? = null
    private var selectedCardId: String? = null

    @Throws(IllegalArgumentException::class)
    override fun fillUpAndValidateParameters() {
        // A null promotion flag leaves the key out, so an unset flag stays distinct from false.
        isPromoted?.let { params.putBoolean(YIntent.ExtraKeys.IS_PROMOTED, it) }

        params.putParcelable("order_entity_extra_key", order)
        params.putBoolean(YIntent.ExtraKeys.IS_NEW_ORDER, isNewOrder)
        // The analytics parameters are written even when they are null.
        params.putParcelable(YIntent.ExtraKeys.EXTRA_ANALYTICS_PARAMS, orderIntentAnalyticsParams)
        // Both null and empty card ids are skipped.
        if (selectedCardId.isNullOrEmpty().not()){
            params.putString(YIntent.ExtraKeys.CARD_ID, selectedCardId)
        }
        feedSource?.let { params.putString(YIntent.ExtraKeys.FEED_SOURCE, it) }
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, OrderActivity::class.java)
    }

    fun withOrderAnalyticsParams(params : OrderExtraAnalyticsParams): OrderIntent = this@OrderIntent.apply{
        orderIntentAnalyticsParams = params
    }

    fun withOrder(o: OrderEntity): OrderIntent = this@OrderIntent.apply {
        order = o
    }

    fun asPromoted(isPromoted: Boolean?): OrderIntent = this@OrderIntent.apply {
        this.isPromoted = isPromoted
    }

    /**
     * Once set, this flag cannot be reset to false.
     */
    fun asNew(): OrderIntent = this@OrderIntent.apply {
        isNewOrder = true
    }

    fun feedSource(feedSource: String): OrderIntent = this@OrderIntent.apply {
        this.feedSource = feedSource
    }

}
