/*
 * Subscription management contract; add, remove and update return nothing, so their outcome is
 * reported only as SubscriptionOp values emitted by observe.
 */
package ru.albenix.amru.service

import io.reactivex.Observable
import io.reactivex.Single

import ru.albenix.amru.model.Query
import ru.albenix.amru.model.Subscription

interface SubscriptionService {
    fun observe(): Observable<SubscriptionOp>

    val subscriptions: SubscriptionsRequester
    fun hasSubscription(query: Query): Single<Boolean>
    fun add(query: Query,email: String, rate: Subscription.Rate)
    fun remove(subscription: Subscription)
    fun update(id: Int, email: String, rate: Subscription.Rate)
}
