package com.selmetec.youla.subscriptions.impl.internal.domain

import com.selmetec.youla.subscriptions.impl.dependencies.DecrementSubscriptionGroupsCounterInteractor
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionGroupApi
import io.reactivex.Completable
import javax.inject.Inject

internal class MarkSubscriptionGroupAsReadInteractor @Inject constructor(
    private val subscriptionGroupApi: SubscriptionGroupApi,
    private val decrementSubscriptionGroupsCounterInteractor: DecrementSubscriptionGroupsCounterInteractor
) {

    /**
     * The counter decrement runs first, on subscribe; the API call starts only after it completes,
     * and a failed call does not restore the counter.
     */
    fun markSubscriptionGroupAsRead(userId: String): Completable = Completable
        .fromAction {
            decrementSubscriptionGroupsCounterInteractor.decrementCounter(userId)
        }
        .andThen(subscriptionGroupApi.markSubscriptionAsRead(userId))
}
