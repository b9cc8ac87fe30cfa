/*
 * Subscription confirmation outcome: Success carries the subscription id, and Failure carries
 * nothing.
 */
package com.vk.superapp.api.internal.requests.app

sealed class SubscriptionConfirmResult {
    data class Success(val subscriptionId: Int) : SubscriptionConfirmResult()
    object Failure : SubscriptionConfirmResult()
}
