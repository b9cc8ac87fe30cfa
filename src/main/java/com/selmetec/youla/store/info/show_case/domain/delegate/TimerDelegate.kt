/*
 * Pausable countdown contract emitting remaining values through a Flowable.
 */
package com.selmetec.youla.store.info.show_case.domain.delegate

import io.reactivex.Flowable

interface TimerDelegate {
    val timerResume: Boolean
    fun startTimer(startTime: Int, period: Long = 1): Flowable<Int>
    fun pauseTimer()
    fun resumeTimer()

}
