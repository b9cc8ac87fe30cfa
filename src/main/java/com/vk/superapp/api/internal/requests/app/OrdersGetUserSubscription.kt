package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Получение информации о подписке пользователя.
 * @param appId Идентификатор приложения.
 * @param subscriptionId Идентификатор подписки пользователя.
 */
class OrdersGetUserSubscription(appId: Long, subscriptionId: Int) :
    WebApiRequest<GameSubscription>("orders.getUserSubscription") {
    /**
     * Both ids are always sent. There are no optional parameters.
     */
    init {
        param("subscription_id", subscriptionId)
        param("app_id", appId)
    }

    /**
     * Throws if the reply lacks a "response" object, rather than returning an empty subscription.
     */
    override fun parse(responseJson: JSONObject): GameSubscription =
        GameSubscription.parse(responseJson.getJSONObject("response"))
}
