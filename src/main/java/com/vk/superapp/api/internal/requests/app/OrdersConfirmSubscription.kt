/*
 * Confirms a subscription order with its hash and maps the reply to a SubscriptionConfirmResult.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Подтверждение покупки подписки.
 * @param appId Идентификатор приложения.
 * @param orderId Идентификатор заказа.
 * @param confirmHash Хеш подтверждения.
 */
class OrdersConfirmSubscription(appId: Long, private val orderId: Int, confirmHash: String) :
    WebApiRequest<SubscriptionConfirmResult>("orders.confirmSubscription") {
    init {
        param("order_id", orderId)
        param("confirm_hash", confirmHash)
        param("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): SubscriptionConfirmResult =
        when (responseJson.optInt("response")) {
            1 -> SubscriptionConfirmResult.Success(orderId)
            else -> SubscriptionConfirmResult.Failure
        }
}
