/*
 * Formats a millisecond range as "day short-month - day short-month" in the default locale, or
 * just the start part when there is no end.
 */
package com.selmetec.youla.wallet.domain

import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class WalletTransactionRangeDateTitleMapper @Inject constructor() {

    fun map(from: Long, to: Long?): String {
        val calendar = Calendar.getInstance()
        var text = ""
        calendar.timeInMillis = from
        val fromMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
        // The trailing space stays even when to is null, so a start-only title ends with a space.
        text += "${calendar[Calendar.DATE]} $fromMonth "

        to?.let {
            calendar.timeInMillis = it
            val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
            text += "- ${calendar[Calendar.DATE]} $month"
        }

        return text
    }

}
