// Stand-in for the VK SuperApp SDK's date helper com.vk.superapp.utils.WebTimeUtils (the maker's own SDK), from its callers: a day as
// "day month year" in the device's language, the year always shown (the subscription sheets' next bill date).
package com.vk.superapp.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WebTimeUtils {

    /** [timeSeconds] since the epoch; [withTime] adds the hour and minute, [shortMonth] abbreviates the month. */
    fun monthAndDataForceWithYear(context: Context, timeSeconds: Int, withTime: Boolean, shortMonth: Boolean): String {
        val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
        val pattern = (if (shortMonth) "d MMM yyyy" else "d MMMM yyyy") + (if (withTime) ", HH:mm" else "")
        return SimpleDateFormat(pattern, locale).format(Date(timeSeconds * 1000L))
    }
}
