/*
 * Cancels a user's subscription to an app, always with pending_cancel set to 1, and maps the
 * integer reply to a CancelResult.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersCancelUserSubscription(appId: Int, subscriptionId: Int) :
    WebApiRequest<OrdersCancelUserSubscription.CancelResult?>("orders.cancelUserSubscription") {
    init {
        param("app_id", appId)
        param("subscription_id", subscriptionId)
        param("pending_cancel", 1)
    }

    override fun parse(responseJson: JSONObject): CancelResult =
        when (responseJson.getInt("response")) {
            1 -> CancelResult.SUCCESS
            else -> CancelResult.ERROR
        }

    enum class CancelResult {
        SUCCESS, ERROR
    }

}
