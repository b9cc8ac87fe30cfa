/*
 * Builds a short date-range title from epoch millis: the start day and abbreviated month in the
 * default locale, then, when an end is given, a dash with the end day and month. Without an end,
 * the title keeps its trailing space.
 */
package com.selmetec.youla.wallet.balance.domain.mapper

import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class WalletTransactionRangeDateTitleMapper @Inject constructor() {

    fun map(from: Long, to: Long?): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = from
        var month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
        val period = "${calendar.get(Calendar.DAY_OF_MONTH)} $month "
        // Reuses the same calendar for the end; for example, 3 March to 10 April in an English
        // locale gives "3 Mar - 10 Apr".
        val rangeEnd = if (to != null) {
            calendar.timeInMillis = to
            month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
            "- ${calendar.get(Calendar.DAY_OF_MONTH)} $month"
        } else {
            ""
        }
        return period + rangeEnd
    }
}
