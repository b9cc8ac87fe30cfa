/*
 * Declares a contract that turns a TimeZone into its name plus a GMT offset, as a number and as
 * text.
 */
package com.selmetec.youla.domain.provider

import java.util.TimeZone

interface TimezoneInfoProvider {

    fun provideCurrentTimezoneInfo(
        timeZone: TimeZone
    ): TimezoneInfo

    data class TimezoneInfo(
        val timezoneName: String,
        val gmtOffset: Int,
        val gmtOffsetText: String
    )
}
