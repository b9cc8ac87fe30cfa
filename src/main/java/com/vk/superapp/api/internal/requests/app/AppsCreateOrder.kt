/*
 * Creates an order for an app item and wraps the "response" object in WebOrderInfo.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsCreateOrder(appId: Long, itemId: String, orderId: Int?) : WebApiRequest<WebOrderInfo>("orders.createOrder") {
    init {
        param("app_id", appId)
        param("item_id", itemId)
        // Unlike AppsBuyItem, a zero orderId is still sent; only null leaves order_id out.
        if (orderId != null) {
            param("order_id", orderId)
        }
    }

    override fun parse(responseJson: JSONObject): WebOrderInfo {
        return WebOrderInfo(responseJson.getJSONObject("response"))
    }
}
