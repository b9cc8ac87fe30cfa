/*
 * Requests subscriptions piecewise; the lists arrive through observe rather than being returned.
 */
package ru.albenix.amru.service

import io.reactivex.Observable

import ru.albenix.amru.model.Subscription

interface SubscriptionsRequester {
    fun canRequest(): Boolean
    fun requestNext()
    fun observe(): Observable<List<Subscription>>
}
