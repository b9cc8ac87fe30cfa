/*
 * Records its creation uptime and reports once timeShowGap milliseconds have elapsed since then.
 */
package com.selmetec.youla.analitycs.api.utils

import android.os.SystemClock

class TimedShowDelegate(
    private val timeShowGap: Long = TIME_SHOW_GAP
) {
    val showTime: Long = SystemClock.uptimeMillis()

    val isBeenWatched: Boolean
        get() = SystemClock.uptimeMillis() - showTime >= timeShowGap
}
