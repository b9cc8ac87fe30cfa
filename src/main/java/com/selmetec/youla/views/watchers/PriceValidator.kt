/*
 * Checks a price string against an upper limit, and maxValue 0 turns the check off. Otherwise the
 * suffix and separators are removed and the value is parsed into hundredths. It passes when it is
 * not positive, or within maxValue, which includes maxValue unless includeMaxValue is false.
 */
package com.selmetec.youla.views.watchers

class PriceValidator(
        private val maxValue: Long = 0,
        var includeMaxValue: Boolean = true
) {

    fun isPriceValid(priceString: String, suffix: String): Boolean {
        return when {
            maxValue == 0L -> {
                true
            }
            else -> parsePrice(priceString, suffix).let { price ->
                price <= 0 || (if (includeMaxValue) price <= maxValue else price < maxValue)
            }
        }
    }

    private fun parsePrice(
            priceString: String, suffix: String): Long {
        val price = priceString
                .replace(Regex(suffix), "")
                .replace(Regex(PriceFormatter.SPACE_SPLITTER), "")
        return when {
            price.isNotEmpty() -> {
                (price.toDouble() * 100).toLong()
            }
            else -> -1L
        }
    }
}
