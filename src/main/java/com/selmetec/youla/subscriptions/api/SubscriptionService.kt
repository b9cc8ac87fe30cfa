/*
 * Declares the subscription service. provide streams a map of string keys to booleans, and
 * subscribe and unsubscribe each return a single pair of a user and a list of users.
 * getSubscriptionsEvents streams the change events defined below.
 */
package com.selmetec.youla.subscriptions.api

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.presentation.events.ServiceEvent
import io.reactivex.Flowable
import io.reactivex.Single

interface SubscriptionService {

    fun provide(): Flowable<Map<String, Boolean>>

    fun subscribe(userId: String): Single<Pair<UserEntity, List<UserEntity>>>

    fun unsubscribe(userId: String): Single<Pair<UserEntity, List<UserEntity>>>

    fun getSubscriptionsEvents(): Flowable<SubscriptionService.SubscriptionChangeEvent>

    /**
     * Each event keeps the user id it was built with, and both subclasses store their own copy and
     * override id to return it, so id equals the constructor argument in every case.
     */
    sealed class SubscriptionChangeEvent(private val subscriptionUserId: String) : ServiceEvent {

        open val id: String get() = subscriptionUserId

        class SubscriptionAdded(id: String) : SubscriptionChangeEvent(id) {
            private val addedUserId: String = id

            override val id: String get() = addedUserId
        }

        class SubscriptionRemoved(id: String) : SubscriptionChangeEvent(id) {
            private val removedUserId: String = id

            override val id: String get() = removedUserId
        }
    }
}
