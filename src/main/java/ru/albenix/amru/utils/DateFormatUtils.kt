/*
 * Formats a timestamp relative to now: same day gives only the time, the previous day in the same
 * year gives a localized yesterday prefix plus the time, and anything else gives the full day,
 * month and year. All comparisons go through diff, which subtracts calendar field values rather
 * than measuring elapsed time.
 */
@file:JvmName("DateFormatUtils")

package ru.albenix.amru.utils

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import ru.albenix.amru.R

private const val TIME_FORMAT = "k:mm"
private const val DEFAULT_FORMAT = "dd MMMM yyyy"

fun formatTime(context: Context, timeMs: Long): CharSequence {
    val now = Calendar.getInstance()
    val comparedDate = Calendar.getInstance()
    comparedDate.timeInMillis = timeMs
    return formatRelative(context, now, comparedDate)
}

private fun formatRelative(context: Context, sourceDate: Calendar, comparedDate: Calendar): CharSequence
        = when (diff(sourceDate, comparedDate, Calendar.YEAR)) {
    // The years must match before days are compared, since DAY_OF_YEAR alone would confuse the
    // same day in different years.
    0 -> formatSameYear(context, sourceDate, comparedDate)
    else -> DateFormat.format(DEFAULT_FORMAT, comparedDate).toString()
}

private fun formatSameYear(context: Context, sourceDate: Calendar, comparedDate: Calendar): CharSequence
    = when (diff(sourceDate, comparedDate, Calendar.DAY_OF_YEAR)) {
    //Today
    0 -> DateFormat.format(TIME_FORMAT, comparedDate)
    //Yesterday
    1 -> context.getString(R.string.date_yesterday) + " " +  DateFormat.format(TIME_FORMAT, comparedDate)
    else -> DateFormat.format(DEFAULT_FORMAT, comparedDate).toString()
}

/**
 * Positive when comparedDate is earlier; for example now on day 100 and comparedDate on day 98
 * with DAY_OF_YEAR gives 2.
 */
fun diffFromNow(comparedDate: Calendar, field: Int): Int {
    val sourceDate = Calendar.getInstance()
    return diff(sourceDate, comparedDate, field)
}

private fun diff(sourceDate: Calendar, comparedDate: Calendar, field: Int): Int
    = sourceDate.get(field) - comparedDate.get(field)
