/*
 * Formats a Long with digits grouped in threes, using code point 160 as the group separator.
 */
package com.selmetec.youla.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

private val symbols = DecimalFormatSymbols()
private val decimalFormat = DecimalFormat()

/**
 * The formatter and symbols are shared, and both are set again on every call before formatting.
 */
val Long.formatWithGroups: String
    get() {
        symbols.groupingSeparator = (160).toChar()
        decimalFormat.groupingSize = 3
        decimalFormat.decimalFormatSymbols = symbols
        return decimalFormat.format(this)
    }
