package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Возобновление подписки.
 * @param appId Идентификатор приложения.
 * @param subscriptionId Идентификатор подписки пользователя.
 * @param orderId Идентификатор заказа.
 */
class OrdersResumeSubscription(appId: Long, subscriptionId: Int, orderId: Int?) :
    WebApiRequest<CreateSubscriptionResult>("orders.resumeSubscription") {

    init {
        // order_id is sent only when it is given. The reply is read the same way as for
        // orders.createSubscription.
        orderId?.let { param("order_id", it) }
        param("subscription_id", subscriptionId)
        param("app_id", appId)
    }

    /**
     * Throws if the reply lacks a "response" object.
     */
    override fun parse(responseJson: JSONObject): CreateSubscriptionResult =
        CreateSubscriptionResult.parse(responseJson.getJSONObject("response"))
}
