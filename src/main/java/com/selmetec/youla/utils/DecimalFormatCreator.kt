/*
 * Creates a formatter that always prints exactly one fraction digit with a comma separator,
 * rounding half up: 4.25 gives "4,3" and 5 gives "5,0".
 */
package com.selmetec.youla.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

internal object DecimalFormatCreator : () -> DecimalFormat {
    override fun invoke(): DecimalFormat {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        return DecimalFormat("0.#").apply {
            roundingMode = RoundingMode.HALF_UP
            minimumFractionDigits = 1
            maximumFractionDigits = 1
            decimalFormatSymbols = symbols
        }
    }
}
