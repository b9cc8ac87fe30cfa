package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebSubscriptionInfo

/**
 * orderId is always set. Created takes it from subscriptionInfo, and Waiting receives it directly.
 */
sealed class CreateSubscriptionResult(val orderId: Int) {
    class Created(val subscriptionInfo: WebSubscriptionInfo) : CreateSubscriptionResult(subscriptionInfo.orderId)
    class Waiting(orderId: Int) : CreateSubscriptionResult(orderId)
}
