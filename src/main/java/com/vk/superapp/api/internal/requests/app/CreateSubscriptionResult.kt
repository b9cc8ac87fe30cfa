package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebSubscriptionInfo

/**
 * orderId is always set. Created takes it from subscriptionInfo, and Waiting receives it directly.
 */
sealed class CreateSubscriptionResult(val orderId: Int) {
    class Created(val subscriptionInfo: WebSubscriptionInfo) : CreateSubscriptionResult(subscriptionInfo.orderId)
    class Waiting(orderId: Int) : CreateSubscriptionResult(orderId)

    companion object {
        /** A subscription the server still processes (status other than "loaded") is Waiting with its order id. */
        fun parse(json: org.json.JSONObject): CreateSubscriptionResult {
            val info = WebSubscriptionInfo.parse(json)
            return if (info.status == com.vk.superapp.api.dto.app.Status.LOADED) Created(info) else Waiting(info.orderId)
        }
    }
}
