/*
 * Formats timestamps, given in seconds unless a Date is passed, into date and time strings with
 * SimpleDateFormat patterns in the injected locale. simpleAbsoluteTime instead uses Android's
 * DateFormat and a resource word to build a today form, a this-year form and an other-year form.
 * Three patterns are held in lazily created formatters that are reused across calls, while the
 * other methods build a new SimpleDateFormat on each call.
 */
package com.selmetec.youla.utils

import android.content.Context
import com.selmetec.youla.core.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DateTimeFormatter @Inject constructor(
    val locale: Locale
) {

    private val utcOffsetFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("ZZZZZ", locale)
    }
    private val dateWithYearFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("d MMMM yyyy", locale)
    }

    private val nonBreakingDateFormat: SimpleDateFormat by lazy{
        SimpleDateFormat("d\u00A0MMMM\u00A0yyyy", locale)
    }
    /**
     * The Z-based pattern prints the default time zone's UTC offset at this moment.
     */
    fun getCurrentUtcOffset(): String = utcOffsetFormat.format(System.currentTimeMillis())

    fun getDateWithYear(timestamp: Long): String =
            dateWithYearFormat.format(Date(timestamp.times(1000)))

    /**
     * Passes the millisecond Long straight to format, which accepts a Number as epoch
     * milliseconds, in place of the Date wrapping used by the other methods.
     */
    fun getDateNonBreakingSpaceWithYear(timestamp: Long): String =
        nonBreakingDateFormat.format(timestamp.times(1000))

    fun getDateWithoutYear(timestamp: Long): String =
            SimpleDateFormat("d MMMM", locale).format(Date(timestamp.times(1000)))

    fun getDayMonth(timestamp: Long): String =
            SimpleDateFormat("dd.MM", locale).format(Date(timestamp.times(1000)))

    fun getTimeWithoutSeconds(timestamp: Long): String =
            getTimeWithoutSeconds(Date(timestamp.times(1000)))

    /**
     * H gives a 24-hour hour with no leading zero, as in 9:05 or 21:05.
     */
    fun getTimeWithoutSeconds(date: Date): String =
            SimpleDateFormat("H:mm", locale).format(date)

    /**
     * "Today" is decided by the local calendar day. The year check and the printed fields use the
     * device's local time zone.
     */
    fun simpleAbsoluteTime(context: Context, timestamp: Long): String {
        val timestampMs = timestamp * 1000
        val cal = Calendar.getInstance()
        val date = Date(timestampMs)
        cal.time = date
        // A match on both year and day-of-year with now returns only the time, such as "14:30".
        if (Calendar.getInstance().let { it[Calendar.YEAR] == cal[Calendar.YEAR] && it[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR] }) {
            return android.text.format.DateFormat.format("H:mm", cal).toString()
        } else {
            val now = Calendar.getInstance()
            now.time = Date()
            // Other days in the current year drop the year and print as "d MMMM <in> H:mm", where
            // <in> is the resource word; other years also include yyyy.
            return if (now[Calendar.YEAR] == cal[Calendar.YEAR]) {
                android.text.format.DateFormat.format("d MMMM", cal).toString() +
                    " ${context.getString(R.string.`in`)} " +
                    android.text.format.DateFormat.format("H:mm", cal)
            } else {
                android.text.format.DateFormat.format("d MMMM yyyy", cal).toString() +
                    " ${context.getString(R.string.`in`)} " +
                    android.text.format.DateFormat.format("H:mm", cal)
            }
        }
    }
}
