/*
 * Counts an integer down once per period in seconds, and a shared pause flag suppresses ticks
 * while it is set. startTimer resets both fields, and every stream it returned reads the same
 * fields, so a restart also affects any stream still running.
 */
package com.selmetec.youla.store.domain.delegate

import com.selmetec.youla.store.info.show_case.domain.delegate.TimerDelegate
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TimerDelegateImpl : TimerDelegate {

    private val _timeLeft = AtomicInteger(1)
    private val _timeResume = AtomicBoolean(true)

    // Emits the decremented time left on every tick while the timer is not paused
    override fun startTimer(startTime: Int, period: Long): Flowable<Int> {
        _timeLeft.set(startTime)
        _timeResume.set(true)

        // Example: startTimer(3, 1) emits 2, then 1, then takeWhile sees 1 and completes. Ticks
        // that arrive while paused are dropped without decrementing, so the countdown resumes
        // where it stopped.
        return Flowable.interval(period, TimeUnit.SECONDS)
            .takeWhile { _timeLeft.get() > 1 }
            .filter { _timeResume.get() }
            .map { _timeLeft.decrementAndGet() }
    }

    override val timerResume: Boolean get() = _timeResume.get()

    override fun pauseTimer() {
        _timeResume.set(false)
    }

    override fun resumeTimer() {
        _timeResume.set(true)
    }
}
