/*
 * Contract that turns a TimeZone into a name plus numeric and text GMT offsets.
 */
package com.selmetec.youla.providers

import java.util.TimeZone

interface TimezoneInfoProvider {

    data class TimezoneInfo(val timezoneName: String, private val gmtOffset: Int, val gmtOffsetText: String)

    fun provideCurrentTimezoneInfo(timeZone: TimeZone): TimezoneInfo
}
