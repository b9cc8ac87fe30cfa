/*
 * Converts a cumulative byte counter into bits per second between consecutive update calls,
 * keeping the previous sample as state.
 */
package ru.ok.android.webrtc.stat.utils

import android.os.SystemClock
import java.util.concurrent.TimeUnit

class BitrateCalc {
    private var lastBytes: Long = 0
    private var lastTime: Long = 0

    fun reset() {
        lastBytes = 0
        lastTime = 0
    }

    fun update(newBytes: Long, now: Long = SystemClock.elapsedRealtime()): Double {
        val diffBytes = (newBytes - lastBytes).coerceAtLeast(0)
        // A lastTime of zero means no previous sample and gives NaN; otherwise elapsed time is at
        // least 1 ms. For example, 1250 bytes over 100 ms yields 100000 bit/s.
        val diffTime = if (lastTime != 0L) (now - lastTime).coerceAtLeast(1) else Long.MAX_VALUE
        lastBytes = newBytes
        lastTime = now
        val bitrate = when (diffTime) {
            Long.MAX_VALUE -> Double.NaN
            else -> diffBytes * TimeUnit.SECONDS.toMillis(1) / diffTime.toDouble()
        }
        return 8 * bitrate
    }
}
