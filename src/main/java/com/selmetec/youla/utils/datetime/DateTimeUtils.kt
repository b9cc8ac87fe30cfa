/*
 * Compares calendar days and moves a timestamp to the start or end of its day, working on epoch
 * milliseconds in the default time zone.
 */
package com.selmetec.youla.utils.datetime

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * Year plus day-of-year names one calendar day; each calendar is read in its own time zone.
 */
fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean =
    calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]

/**
 * Both times are converted to milliseconds with timeUnit, then compared in the default time zone.
 */
fun isSameDay(time1: Long, time2: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Boolean {
    val calendar1 = GregorianCalendar.getInstance()
    calendar1.timeInMillis = timeUnit.toMillis(time1)
    val calendar2 = GregorianCalendar.getInstance()
    calendar2.timeInMillis = timeUnit.toMillis(time2)
    return isSameDay(calendar1, calendar2)
}

/**
 * Sets 23:59:59 on the same day; the millisecond field keeps the input's value.
 */
fun setEndOfDayTime(date: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    return calendar.timeInMillis
}

/**
 * Sets 00:00:00 on the same day; the millisecond field keeps the input's value.
 */
fun setStartOfDayTime(date: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar.timeInMillis
}
