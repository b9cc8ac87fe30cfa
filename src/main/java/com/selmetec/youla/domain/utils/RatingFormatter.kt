/*
 * Turns user ratings into text with exactly one fractional digit, rounding half up and writing a
 * comma as the decimal separator. All four public functions format through one shared
 * DecimalFormat, which is built on first use and then reused.
 */
package com.selmetec.youla.domain.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun formatUserRating(rating: Float): String = decimalFormat.format(rating)
fun formatUserRating(rating: Double): String = decimalFormat.format(rating)

/**
 * Receiver forms of the two above, as the feed, review and product mappers call them.
 */
@JvmName("formatUserRatingOf")
fun Float.formatUserRating(): String = formatUserRating(this)

@JvmName("formatUserRatingOf")
fun Double.formatUserRating(): String = formatUserRating(this)

private val decimalFormatLazy = lazy(LazyThreadSafetyMode.NONE) { createDecimalFormat() }

private val decimalFormat: DecimalFormat
	get() = decimalFormatLazy.value

private fun createDecimalFormat(): DecimalFormat {
	val otherSymbols = DecimalFormatSymbols()
	otherSymbols.decimalSeparator = ','
	// Minimum and maximum fraction digits are both 1, so 4.25 gives "4,3" and 4 gives "4,0".
	return DecimalFormat("0.#")
		.apply {
			roundingMode = RoundingMode.HALF_UP
			minimumFractionDigits = 1
			maximumFractionDigits = 1
			decimalFormatSymbols = otherSymbols
		}
}
