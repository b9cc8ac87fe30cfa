/*
 * Declares a counter refresh that can be forced, a Flowable of Counters to observe, and a
 * subscription-counter reset returning a Disposable.
 */
package com.selmetec.youla.domain.interactor

import com.selmetec.youla.data.model.Counters

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

interface CountersInteractor {
    fun updateCounters(forceUpdate: Boolean = false)
    fun observeCounters(): Flowable<Counters>
    fun resetSubscriptionsCounters(): Disposable
}
