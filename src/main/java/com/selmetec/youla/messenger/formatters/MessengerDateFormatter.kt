/*
 * Picks one of four label styles for a timestamp in seconds by comparing it with local midnight in
 * the device's default time zone. Subclasses supply the text for each style. A null timestamp
 * yields an empty string.
 */
package com.selmetec.youla.messenger.formatters

import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

abstract class MessengerDateFormatter(
        private val locale: Locale
) {
    private val timeZone = TimeZone.getDefault()

    private fun createCalendar() = GregorianCalendar(timeZone, locale)

    /**
     * Builds a calendar at the current moment and zeroes its time fields, which gives today's
     * local midnight.
     */
    private fun startOfDayMillis(): Long {
        val calendar = createCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    private fun currentYear(): Int = yearOf(System.currentTimeMillis())

    private fun yearOf(time: Long): Int {
        val calendar = createCalendar()
        calendar.timeInMillis = time
        return calendar[Calendar.YEAR]
    }

    abstract fun getToday(date: Date): String

    abstract fun getYesterday(date: Date): String

    abstract fun getThisYearDate(date: Date): String

    abstract fun getLastYearDate(date: Date): String

    // timestamp is in seconds
    fun format(timestamp: Long?): String {
        timestamp ?: return ""
        val time = timestamp * 1000
        val todayMillis = startOfDayMillis()
        val date = Date(time)
        // The order of checks matters. Today is tested first, then the 24 hours before midnight,
        // and only then the year. Because of this, 31 December still reads as yesterday on 1
        // January. Timestamps in the future also count as today.
        return when {
            (time >= todayMillis) -> getToday(date)
            (time >= todayMillis - DateUtils.DAY_IN_MILLIS) -> getYesterday(date)
            (yearOf(time) == currentYear()) -> getThisYearDate(date)
            else -> getLastYearDate(date)
        }
    }
}
