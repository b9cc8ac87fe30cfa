/*
 * Lets the subscriptions module decrement a user's subscriptions counter by delegating to
 * CounterManager, with the injected Application as context.
 */
package com.selmetec.youla.features.subscriptions.domain

import android.app.Application

import com.selmetec.youla.features.counter.domain.CounterManager
import com.selmetec.youla.subscriptions.impl.dependencies.DecrementSubscriptionGroupsCounterInteractor

import javax.inject.Inject

class DecrementSubscriptionGroupsCounterInteractorImpl @Inject constructor(
    private val application: Application
) : DecrementSubscriptionGroupsCounterInteractor {
    override fun decrementCounter(userId: String) {
        // Whether the counter actually changes is decided inside CounterManager.
        CounterManager.decrementSubscriptionsCounterIfNeed(application, userId)
    }
}
