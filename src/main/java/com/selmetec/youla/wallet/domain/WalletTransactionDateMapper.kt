/*
 * Turns a transaction date into a day, full month name and year string, using the default locale's
 * month names with their first letter upper-cased.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.wallet.data.models.WalletTransaction
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class WalletTransactionDateMapper @Inject constructor() {

    /**
     * Copies the default locale's month names with each first letter upper-cased; the lazy
     * delegate below builds this once, so a later locale change is not picked up.
     */
    private object CapitalizedMonthSymbolsInitializer : () -> DateFormatSymbols {
        override fun invoke(): DateFormatSymbols {
            val symbols = DateFormatSymbols.getInstance()
            symbols.months = symbols.months
                .map { it.capitalize() }
                .toTypedArray()
            return symbols
        }
    }

    private val monthSymbols by lazy(initializer = CapitalizedMonthSymbolsInitializer)

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; all of them share
     * the single monthSymbols object.
     */
    private val formatterThreadLocal by lazy {
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat? =
                SimpleDateFormat("dd MMMM yyyy", monthSymbols)
        }
    }

    fun map(date: WalletTransaction.Date): String {
        val calendar = Calendar.getInstance()
        // Only year, month and day are set; the time of day stays at the current moment, which the
        // pattern does not print.
        calendar.set(date.year, date.month, date.day)
        val millis = calendar.timeInMillis
        return formatterThreadLocal.get()?.format(millis) ?: ""
    }

}
