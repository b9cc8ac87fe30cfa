/*
 * Refreshes counters, optionally forced, streams them, and resets subscription counters, returning
 * a Disposable.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.models.counters.Counters
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

interface CountersInteractor {
    fun updateCounters(forceUpdate: Boolean = false)
    fun observeCounters(): Flowable<Counters>
    fun resetSubscriptionsCounters(): Disposable
}
