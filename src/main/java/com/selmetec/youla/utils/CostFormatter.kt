/*
 * Formats prices kept as Long kopeks into rouble text and parses that text back. CostFormatter is
 * injected with a ResourceProvider and builds a single PriceFormatter on first access, whose init
 * reads the strings and sets up two DecimalFormat instances. The public format methods turn a
 * negative cost into empty text and a zero cost into a caller or resource string, and they pass a
 * positive cost to formatCost for grouped digits and a currency suffix; deformatPrice reverses
 * only the number part.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.isNull
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import javax.inject.Inject

class CostFormatter @Inject constructor(private val resProvider: ResourceProvider) {

    /**
     * Created once, on the first read of priceFormatter, and then shared by every caller of this
     * CostFormatter.
     */
    private val priceFormatterLazy = lazy { createPriceFormatter(this) }

    private fun createPriceFormatter(costFormatter: CostFormatter): PriceFormatter {
        return PriceFormatter(costFormatter.resProvider)
    }

    val priceFormatter: PriceFormatter
        get() = priceFormatterLazy.value

    /** Call form of priceFormatter for callers written against the getter. */
    @JvmName("priceFormatterCall")
    fun getPriceFormatter(): PriceFormatter = priceFormatter

    class PriceFormatter(resourceProvider: ResourceProvider) {
        private val groupingSize = 3
        private val fractionDigits = 2
        private val groupingSeparator = '\u00A0'
        private val decimalSeparator = ','
        private val maxFractionDigits: Int = 0

        private val kopeksInRouble = 100

        private val formatSymbols: DecimalFormatSymbols  = DecimalFormatSymbols()

        private val roublesSuffix: String
        private val roublesShort: String = resourceProvider.getString(R.string.roubles_short)
        private val freeText: String
        private val agreementText: String

        private val integerFormat = DecimalFormat()
        private val decimalFormat = DecimalFormat()

        init {
            formatSymbols.decimalSeparator = decimalSeparator
            formatSymbols.groupingSeparator = groupingSeparator

            // The suffix starts with the same no-break space used for digit grouping, so the
            // number and the currency are not split across lines.
            roublesSuffix = "$groupingSeparator" + resourceProvider.getString(R.string.roubles_short)
            freeText = resourceProvider.getString(R.string.free)
            agreementText = resourceProvider.getString(R.string.agreement)

            integerFormat.groupingSize = groupingSize
            decimalFormat.groupingSize = groupingSize
            decimalFormat.maximumFractionDigits = fractionDigits
            integerFormat.maximumFractionDigits = maxFractionDigits
            integerFormat.decimalFormatSymbols = formatSymbols
            decimalFormat.decimalFormatSymbols = formatSymbols
        }

        private fun formatCost(cost: Long, withoutCurrencySymbol: Boolean, customCurrencySymbol: String?, currencySeparator: String): String {
            val cost = cost.toDouble()
            val div = cost / kopeksInRouble
            // Only a cost of 0 satisfies cost / 100 == cost, so integerFormat prints "0". Any
            // other cost uses decimalFormat: for example, 123456 becomes 1234.56 and prints as "1
            // 234,56" with no-break spaces.
            val formatter = if (div.compareTo(cost) == 0) integerFormat else decimalFormat

            // A null or blank custom symbol falls back to roublesSuffix, which has its own leading
            // no-break space; currencySeparator is placed before either one.
            val currencySymbol = if (customCurrencySymbol.isNullOrBlank()) roublesSuffix else customCurrencySymbol
            return formatter.format(cost/kopeksInRouble) + if (!withoutCurrencySymbol) "$currencySeparator$currencySymbol" else ""
        }

        fun deformatPrice(price: String): Long {
            return Math.round(price
                    .replace(groupingSeparator.toString(), "")
                    .replace(decimalSeparator, '.')
                    .toDouble() * kopeksInRouble)
        }

        /**
         * Prints the raw Int with no grouping and appends " currency" only when currency is
         * non-empty, so 1500 and "EUR" give "1500 EUR"; a zero or negative cost gives an empty
         * string.
         */
        fun formatWithCurrency(cost: Int, currency: String?): String {
            return StringBuilder().apply {
                if (cost > 0) {
                    append(cost)
                    if (currency.isNotNullAndNotEmpty()) {
                        append(" ").append(currency)
                    }
                }
            }.toString()
        }

        @JvmOverloads
        fun format(
                cost: Long,
                zeroCostText: String?,
                customCurrencySymbol: String? = null,
                currencySeparator: String = ""
        ): String {
            // A null zeroCostText is only logged at debug level; the method carries on and returns
            // an empty string for a zero cost.
            if (zeroCostText.isNull()) {
                Timber.d(IllegalArgumentException("price_text is null"))
            }
            return if (cost < 0) "" else {
                if (cost == 0L) zeroCostText ?: ""
                else formatCost(cost, false, customCurrencySymbol, currencySeparator)
            }
        }

        fun format(cost: Long, formatFreeString: Boolean): String =
            format(cost, formatFreeString, false)

        fun format(
                cost: Long,
                formatFreeString: Boolean,
                strongNumber: Boolean = false,
                withoutCurrencySymbol: Boolean = false
        ): String {
            return if (cost < 0) "" else {
                // strongNumber makes a zero cost print as a number with the currency suffix, in
                // place of the free or agreement text.
                if (cost == 0L && !strongNumber) {
                    selectFreeText(formatFreeString)
                } else formatCost(cost, withoutCurrencySymbol, null, "")
            }
        }

        /**
         * Puts the short roubles text in place of the ruble sign in a price the server formatted.
         */
        fun replaceRoubleCompat(priceText: String): String = priceText.replace("\u20BD", roublesShort)

        /**
         * true selects the agreement string and false selects the free string.
         */
        private fun selectFreeText(formatFreeString: Boolean): String =
            if (formatFreeString) agreementText else freeText
    }

}
