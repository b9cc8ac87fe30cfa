/*
 * Creates a subscription for an item in an app, sending order_id only when one is given, and
 * parses the "response" object into a CreateSubscriptionResult.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersCreateSubscription(
    appId: Long,
    itemId: String,
    orderId: Int?
) :
    WebApiRequest<CreateSubscriptionResult>("orders.createSubscription") {
    init {
        orderId?.let { param("order_id", it) }
        param("item_id", itemId)
        param("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): CreateSubscriptionResult =
        CreateSubscriptionResult.parse(
            responseJson.getJSONObject("response")
        )
}
