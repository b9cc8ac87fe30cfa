// Stand-in for the maker's SDK date helpers (com.vk.superapp.core.utils.TimeUtils): day, week, month and year
// bounds of a timestamp in milliseconds (device time zone), date parsing and formatting.
package com.vk.superapp.core.utils

import android.content.res.Resources
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object TimeUtils {

    private fun calendar(timestamp: Long): Calendar = Calendar.getInstance().apply { timeInMillis = timestamp }

    private fun Calendar.toStartOfDay(): Calendar = apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun getStartOfDay(timestamp: Long): Long = calendar(timestamp).toStartOfDay().timeInMillis

    fun getEndOfDay(timestamp: Long): Long = calendar(timestamp).toStartOfDay().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis - 1

    fun getStartOfWeek(timestamp: Long): Long =
        calendar(timestamp).toStartOfDay().apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }.let {
            if (it.timeInMillis > timestamp) it.add(Calendar.WEEK_OF_YEAR, -1)
            it.timeInMillis
        }

    fun getEndOfWeek(timestamp: Long): Long =
        calendar(getStartOfWeek(timestamp)).apply { add(Calendar.WEEK_OF_YEAR, 1) }.timeInMillis - 1

    fun getStartOfMonth(timestamp: Long): Long = calendar(timestamp).toStartOfDay().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    fun getEndOfMonth(timestamp: Long): Long =
        calendar(getStartOfMonth(timestamp)).apply { add(Calendar.MONTH, 1) }.timeInMillis - 1

    fun getStartOfYear(timestamp: Long): Long = calendar(timestamp).toStartOfDay().apply { set(Calendar.DAY_OF_YEAR, 1) }.timeInMillis

    fun getEndOfYear(timestamp: Long): Long =
        calendar(getStartOfYear(timestamp)).apply { add(Calendar.YEAR, 1) }.timeInMillis - 1

    fun getYesterdayMidnight(): Long =
        Calendar.getInstance().toStartOfDay().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis

    /** A "yyyy-MM-dd" date as the timestamp of its start, or null when [date] is not such a date. */
    fun parseDate(date: String?): Long? {
        if (date.isNullOrBlank()) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(date)?.time
        } catch (e: ParseException) {
            null
        }
    }

    fun parseTimestampToDate(
        timestamp: Long,
        format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
    ): String = format.format(Date(timestamp))

    /** The device time zone's current offset, e.g. "+03:00". */
    fun getTimeZoneOffsetFormatted(): String {
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
        val sign = if (offsetMinutes < 0) "-" else "+"
        return String.format(Locale.US, "%s%02d:%02d", sign, abs(offsetMinutes) / 60, abs(offsetMinutes) % 60)
    }

    /** [timeSeconds] (Unix seconds) relative to now, e.g. "5 minutes ago" or "yesterday". */
    @Suppress("UNUSED_PARAMETER")
    fun langDateRelative(timeSeconds: Int, resources: Resources): String =
        DateUtils.getRelativeTimeSpanString(
            timeSeconds * 1000L,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        ).toString()
}
