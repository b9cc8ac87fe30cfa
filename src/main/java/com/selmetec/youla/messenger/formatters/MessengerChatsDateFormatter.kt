/*
 * Gives compact numeric labels for the same day buckets. Today shows clock time, yesterday shows a
 * resource string, earlier this year shows day.month, and older dates add the year. For example, 5
 * March of the current year, older than yesterday, shows 05.03.
 */
package com.selmetec.youla.messenger.formatters

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.messenger.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MessengerChatsDateFormatter @Inject constructor(
        locale: Locale,
        resourceProvider: ResourceProvider
) : MessengerDateFormatter(locale) {

    private val yesterdayText = resourceProvider.getString(R.string.messenger_time_yesterday)
    private val timeFormat = SimpleDateFormat("HH:mm", locale)
    private val dayMonthFormat = SimpleDateFormat("dd.MM", locale)
    private val fullDateFormat = SimpleDateFormat("dd.MM.yyyy", locale)

    /**
     * Today shows only the 24-hour time, so 2:05 PM local becomes 14:05.
     */
    override fun getToday(date: Date): String = timeFormat.format(date)

    override fun getYesterday(date: Date): String = yesterdayText

    override fun getThisYearDate(date: Date): String = dayMonthFormat.format(date)

    override fun getLastYearDate(date: Date): String = fullDateFormat.format(date)
}
