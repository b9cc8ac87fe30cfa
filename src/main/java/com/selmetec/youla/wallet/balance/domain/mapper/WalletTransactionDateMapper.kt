/*
 * Formats a transaction date as day, full month name and four-digit year, using the default
 * locale's month names with their first letter capitalized. The symbols and a per-thread
 * SimpleDateFormat are both built lazily on first use, and the formatter reads the capitalized
 * symbols. The ThreadLocal gives each thread its own formatter, since SimpleDateFormat keeps
 * mutable state between calls.
 */
package com.selmetec.youla.wallet.balance.domain.mapper

import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class WalletTransactionDateMapper @Inject constructor() {

    private val symbols: DateFormatSymbols by lazy(::createSymbols)

    private val formatter: ThreadLocal<SimpleDateFormat> by lazy(::createFormatter)

    private fun createFormatter(): ThreadLocal<SimpleDateFormat> {
        return object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("dd MMMM yyyy", symbols)
            }
        }
    }

    private fun createSymbols(): DateFormatSymbols {
        return DateFormatSymbols.getInstance().apply {
            // Each month name is capitalized and the array is written back through the setter,
            // because changing the returned copy alone would not affect the symbols.
            val months = months.map { it.capitalize() }
            this.months = months.toTypedArray()
        }
    }

    fun map(date: WalletTransaction.Date): String {
        val calendar = Calendar.getInstance()
        // Only the date fields are set, so the current time of day stays; month is handed straight
        // to Calendar, which counts months from zero.
        calendar.set(date.year, date.month, date.day)
        return formatter.get()?.format(calendar.timeInMillis) ?: ""
    }
}
