/*
 * Loads the full order from the API and wraps it in an OrderIntent. The intent records whether the
 * order is promoted and carries analytics parameters when they are given.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.intent.OrderExtraAnalyticsParams
import com.selmetec.youla.intent.OrderIntent
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.services.OrderApi

import io.reactivex.Single

import javax.inject.Inject

class OrderInteractor @Inject constructor(private val api: OrderApi) {
    fun showOrder(order: OrderEntity, analyticsParams: OrderExtraAnalyticsParams?, isPromoted: Boolean?, searchId: String?): Single<OrderIntent> {
        return api
            .loadFullOrder(order, searchId)
            .map {
                OrderIntent().apply {
                    withOrder(it)
                    // isPromoted is passed through even when it is null.
                    asPromoted(isPromoted)

                    // With null analyticsParams, the intent is built without them.
                    analyticsParams?.let { intent -> withOrderAnalyticsParams(intent) }
                }
            }
    }
}
