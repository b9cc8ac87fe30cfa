/*
 * Emits a once-per-second countdown of the remaining seconds, each formatted by TimeFormatter.
 */
package com.vk.superapp.vkpay.checkout.feature.restore

import com.vk.superapp.vkpay.checkout.core.utils.TimeFormatter
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

internal class PinRestoreTimer(private val timeoutSec: Int) {
    /**
     * With timeoutSec 3, ticks 0 to 3 map to 3, 2, 1 and 0 remaining, the first after one second,
     * and the stream completes after four seconds.
     */
    fun start(): Observable<String> = Observable.interval(1, TimeUnit.SECONDS)
        .take(timeoutSec + 1L) // don't miss last 0 tick
        .map { tick -> formatRemaining(tick) }

    /**
     * Формат времени.
     */
    private fun formatRemaining(tick: Long): String =
        TimeFormatter.format(timeoutSec - tick)
}
