/*
 * Supplies the long, localized labels for MessengerDateFormatter's day buckets: fixed today and
 * yesterday resource strings, the day and month name for dates earlier this year, and the year
 * added for older dates.
 */
package com.selmetec.youla.messenger.formatters

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.messenger.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class MessengerChatDateFormatter @Inject constructor(
        locale: Locale,
        resourceProvider: ResourceProvider
) : MessengerDateFormatter(locale) {

    private val todayText = resourceProvider.getString(R.string.messenger_time_today)
    private val yesterdayText = resourceProvider.getString(R.string.messenger_time_yesterday)
    /**
     * SimpleDateFormat is not thread-safe, and each instance here is shared by every call on this
     * formatter.
     */
    private val dayMonthFormat = SimpleDateFormat("d MMMM", locale)
    private val fullDateFormat = SimpleDateFormat("d MMMM yyyy", locale)

    override fun getToday(date: Date): String = todayText

    override fun getYesterday(date: Date): String = yesterdayText

    override fun getThisYearDate(date: Date): String = dayMonthFormat.format(date)

    override fun getLastYearDate(date: Date): String = fullDateFormat.format(date)
}
