/*
 * Marks a user's subscription group as read by first decrementing the counter and then running the
 * repository's mark-as-read call, all as one Completable.
 */
package com.selmetec.youla.interactor.subscriptions

import com.selmetec.youla.repository.subscription.SubscriptionRepository

import io.reactivex.Completable

import javax.inject.Inject

class MarkSubscriptionGroupAsReadInteractor @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val decrementCounterInteractor: DecrementSubscriptionGroupsCounterInteractor
) {

    fun markSubscriptionGroupAsRead(userId: String): Completable {
        // markSubscriptionAsRead is called while the chain is built, but its Completable is
        // subscribed only after the decrement finishes; if the decrement throws, the chain errors
        // before it.
        return decrementCounter(userId).andThen(subscriptionRepository.markSubscriptionAsRead(userId))
    }

    private fun decrementCounter(userId: String): Completable {
        return Completable
            .fromAction {
                decrementCounterInteractor.decrementCounter(userId)
            }
    }
}
