/*
 * Checks a price against an upper bound measured in hundredths. A maxValue of 0 turns the check
 * off. Otherwise the text is converted to cents and compared with maxValue, inclusively unless
 * includeMaxValue is false. Empty and zero prices always pass.
 */
package com.selmetec.youla.design.view.watchers

import com.selmetec.youla.design.view.watchers.PriceFormatter.Companion.SPACE_SPLITTER

class PriceValidator(private val maxValue: Long = 0L, var includeMaxValue: Boolean = true) {

    fun isPriceValid(priceString: String, suffix: String) = when {
        maxValue == 0L -> true
        else -> {
            val cents = parseCents(priceString, suffix)
            when {
                cents > 0 -> if (includeMaxValue) {
                    cents <= maxValue
                } else {
                    cents < maxValue
                }
                else -> true
            }
        }
    }

    private fun parseCents(priceString: String, suffix: String) = priceString.replace(suffix.toRegex(), "")
        .replace(SPACE_SPLITTER.toRegex(), "")
        .let {
            if (it.isNotEmpty()) {
                it.toDouble().times(100).toLong()
            } else {
                -1L
            }
        }
}
