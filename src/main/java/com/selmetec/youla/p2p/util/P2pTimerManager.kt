/*
 * Shows elapsed call time as mm:ss through a callback once per second, and separately records
 * wall-clock start and end times for the final duration. startTimer starts both, setEndCallTime
 * closes the duration, and reset stops the ticks and clears both times.
 */
package com.selmetec.youla.p2p.util

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class P2pTimerManager @Inject constructor(
    private val schedulersFactory: SchedulersFactory
) {

    private var timerSubscription: Disposable? = null // Not safe, use only on main thread.

    private var callStartTime: Long = -1
    private var callEndTime: Long = -1

    /**
     * Zero unless both times are set; for example, start 1000 and end 66500 give 65500 ms, or 65
     * seconds.
     */
    val callDurationSeconds: Long
        get() = if (callStartTime != -1L && callEndTime != -1L) {
            (callEndTime - callStartTime) / 1000
        } else {
            0
        }

    private fun formatCallTime(callTime: Long): String {
        // Minutes wrap at 60: 3725 seconds gives 62 minutes, 62 rem 60 is 2, and with 5 seconds
        // the result is "02:05".
        val allSeconds = TimeUnit.SECONDS.toMinutes(callTime).rem(60)
        val seconds = callTime.rem(60)
        return String.format("%02d:%02d", allSeconds, seconds)
    }

    fun reset() {
        stopTimer()
        callStartTime = -1
        callEndTime = -1
    }

    fun setEndCallTime() {
        callEndTime = System.currentTimeMillis()
    }

    fun startTimer(onTimeUpdate: (String) -> Unit) {
        // A second call while the timer runs is ignored, so the start time does not move.
        if (timerSubscription != null) {
            return
        }
        callStartTime = System.currentTimeMillis()
        timerSubscription =
            Observable.interval(1, TimeUnit.SECONDS, schedulersFactory.computation)
                .observeOn(schedulersFactory.main)
                .map { secondsCount -> formatCallTime(secondsCount) }
                .subscribe { formattedTime -> onTimeUpdate(formattedTime) }
    }

    fun stopTimer() {
        timerSubscription?.dispose()
        timerSubscription = null
    }
}
