/*
 * Sends orders.buyItem for an app item and wraps the "response" object in a WebOrder.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebOrder
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsBuyItem(appId: Long, type: String?, item: String?, orderId: Int) : WebApiRequest<WebOrder>("orders.buyItem") {
    init {
        param("app_id", appId)
        param("type", type)
        param("item", item)
        // Zero means no existing order, so order_id is left out; any other value, even a negative
        // one, is sent.
        if (orderId != 0) param("order_id", orderId)
    }

    override fun parse(responseJson: JSONObject): WebOrder {
        return WebOrder(responseJson.getJSONObject("response"))
    }
}
