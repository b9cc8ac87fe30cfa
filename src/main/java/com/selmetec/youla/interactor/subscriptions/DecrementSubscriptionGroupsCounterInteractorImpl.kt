/*
 * Decrements the subscription-groups counter for a user by delegating to the static
 * CounterManager, with the injected Application as its context.
 */
package com.selmetec.youla.interactor.subscriptions

import android.app.Application

import com.selmetec.youla.features.counter.domain.CounterManager

import javax.inject.Inject

/**
 * Default [DecrementSubscriptionGroupsCounterInteractor] implementation.
 */
class DecrementSubscriptionGroupsCounterInteractorImpl @Inject constructor(
    private val application: Application
): DecrementSubscriptionGroupsCounterInteractor {

    override fun decrementCounter(userId: String) {
        // Runs synchronously on whatever thread calls it.
        CounterManager.decrementSubscriptionsCounterIfNeed(application, userId)
    }
}
