/*
 * Contract for decrementing a subscription-groups counter for a given user id.
 */
package com.selmetec.youla.subscriptions.impl.dependencies

interface DecrementSubscriptionGroupsCounterInteractor {
    fun decrementCounter(userId: String)
}
