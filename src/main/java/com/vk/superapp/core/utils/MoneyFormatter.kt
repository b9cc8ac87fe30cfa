package com.vk.superapp.core.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats amounts as money strings, using a non-breaking space between groups of three digits and
 * a caller-chosen decimal separator. The Int and Double format overloads divide the amount by 100
 * first, while formatInteger formats the value as it is. All of them pass through formatDecimal,
 * which pads a single fractional digit to two. The currency overload appends a non-breaking space
 * and the currency text.
 */
object MoneyFormatter {

    private const val NBSP = 160.toChar()

    private fun formatDecimal(decimal: BigDecimal, decimalSeparator: Char): String {
        val decimalFormatSymbols = DecimalFormatSymbols
            .getInstance()
            .also { formatSymbols ->
                formatSymbols.decimalSeparator = decimalSeparator
                formatSymbols.groupingSeparator = NBSP
            }
        val decimalFormat = DecimalFormat().also { format ->
            format.groupingSize = 3
            format.isGroupingUsed = true
            format.decimalFormatSymbols = decimalFormatSymbols
        }
        var formattedDecimalPart =
            decimalFormat.format(decimal.toDouble())
        if (formattedDecimalPart.contains(decimalSeparator)) {
            val leftPart = formattedDecimalPart
                .substringBefore(decimalSeparator)
            var rightPart = formattedDecimalPart
                .substringAfter(decimalSeparator)
            // DecimalFormat drops trailing zeros, so 1250 would give 12,5; padding turns it into
            // 12,50. A whole result such as 1200 becomes 12 and has no separator, so it is left as
            // it is.
            if (rightPart.length == 1) {
                rightPart += "0"
            }
            formattedDecimalPart = "$leftPart$decimalSeparator$rightPart"
        }
        return formattedDecimalPart
    }

    fun format(
        amount: Int,
        decimalSeparator: Char = ','
    ): String = format(amount.toDouble(), decimalSeparator)

    fun formatInteger(
        amount: Int,
        decimalSeparator: Char = ','
    ): String = formatDecimal(BigDecimal(amount), decimalSeparator)

    fun format(
        amount: Double,
        decimalSeparator: Char = ','
    ): String {
        val decimal = BigDecimal(amount).divide(BigDecimal(100))
        return formatDecimal(decimal, decimalSeparator)
    }

    fun format(
        amount: Int,
        currency: String,
        decimalSeparator: Char = ','
    ): String = String.format(
        "%s%s%s",
        format(amount, decimalSeparator),
        NBSP,
        currency
    )

}
