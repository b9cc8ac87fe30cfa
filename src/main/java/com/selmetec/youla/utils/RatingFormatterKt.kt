/*
 * Formats user ratings with a single DecimalFormat created on first use by an unsynchronized lazy;
 * for example, 4.25 gives "4,3".
 */
package com.selmetec.youla.utils

import java.text.DecimalFormat

private val formatLazy = lazy(LazyThreadSafetyMode.NONE, DecimalFormatCreator)

private val decimalFormat: DecimalFormat
    get() = formatLazy.value

fun formatUserRating(rating: Double): String = decimalFormat.format(rating)
fun formatUserRating(rating: Float): String = decimalFormat.format(rating)
