/*
 * Converts seconds left into whole hours and minutes, clamped between 00:00 and 99:00, and splits
 * each value into tens and units digits for display.
 */
package com.vk.superapp.browser.internal.utils.timer

internal class StaticTimerUtils {

    fun getTime(timeLeftInSec: Int): TimeResult {
        // Leftover seconds are dropped: 3725 s gives 62 total minutes, so 1 h and 2 min.
        val (hh, mm) = when {
            (timeLeftInSec <= 0) -> Pair(DEFAULT_VALUE, DEFAULT_VALUE)
            (timeLeftInSec >= MAX_TIME_IN_SEC) -> Pair(MAX_TIME_HOURS, DEFAULT_VALUE)
            else -> {
                val totalMinutes = timeLeftInSec / SIXTY
                totalMinutes / SIXTY to totalMinutes % SIXTY
            }
        }

        // MAX_TIME_HOURS / RANK_DIVIDER is 9, so values above 9 split into digits (12 gives 1 and
        // 2), while 1 to 9 give 0 and the value itself.
        val (hf, hs) = when {
            (hh > MAX_TIME_HOURS / RANK_DIVIDER) -> (hh / RANK_DIVIDER) to (hh % RANK_DIVIDER)
            (hh > DEFAULT_VALUE) -> DEFAULT_VALUE to hh
            else -> DEFAULT_VALUE to DEFAULT_VALUE
        }

        val (mf, ms) = when {
            (mm > MAX_TIME_HOURS / RANK_DIVIDER) -> (mm / RANK_DIVIDER) to (mm % RANK_DIVIDER)
            (mm > DEFAULT_VALUE) -> DEFAULT_VALUE to mm
            else -> DEFAULT_VALUE to DEFAULT_VALUE
        }

        return TimeResult(
            hours = hh,
            hoursFirstPart = hf,
            hoursSecondPart = hs,
            minutes = mm,
            minutesFirstPart = mf,
            minutesSecondPart = ms
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val SIXTY = 60
        private const val RANK_DIVIDER = 10
        private const val MAX_TIME_HOURS = 99
        /**
         * 356400 seconds, the 99 hours at or above which getTime returns 99:00.
         */
        private const val MAX_TIME_IN_SEC = SIXTY * SIXTY * MAX_TIME_HOURS
    }

    data class TimeResult(
        val hours: Int,
        val hoursFirstPart: Int,
        val hoursSecondPart: Int,
        val minutes: Int,
        val minutesFirstPart: Int,
        val minutesSecondPart: Int
    )
}
