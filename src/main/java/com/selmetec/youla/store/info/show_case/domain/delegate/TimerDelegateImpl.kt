/*
 * Counts down from a start value once per period in seconds, emitting each decremented value.
 * Pausing drops ticks without decrementing. The stream completes at the first tick after the count
 * reaches 1. Calling startTimer again resets the shared counter for any earlier stream too.
 */
package com.selmetec.youla.store.info.show_case.domain.delegate

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TimerDelegateImpl : TimerDelegate {

    private val remaining: AtomicInteger = AtomicInteger(1)
    private val resumed = AtomicBoolean(true)

    override val timerResume: Boolean
        get() = resumed.get()

    override fun pauseTimer() {
        resumed.set(false)
    }

    override fun resumeTimer() {
        resumed.set(true)
    }

    override fun startTimer(startTime: Int, period: Long): Flowable<Int> {
        remaining.set(startTime)
        resumed.set(true)
        // Example: startTime 3 emits 2, then 1, then completes when takeWhile sees 1.
        return Flowable.interval(period, TimeUnit.SECONDS)
            .onBackpressureLatest()
            .takeWhile { remaining.get() > 1 }
            .filter { resumed.get() }
            .map { remaining.decrementAndGet() }

    }
}
