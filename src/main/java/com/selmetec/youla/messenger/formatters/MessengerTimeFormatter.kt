/*
 * Formats a timestamp in seconds as HH:mm in the default time zone, multiplying it by 1000 before
 * building the Date.
 */
package com.selmetec.youla.messenger.formatters

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MessengerTimeFormatter @Inject constructor(
        locale: Locale
) {

    private val timeFormat = SimpleDateFormat("HH:mm", locale)

    fun format(timestamp: Long): String {
        val time = timestamp * 1000
        val date = Date(time)
        return timeFormat.format(date)
    }

}
