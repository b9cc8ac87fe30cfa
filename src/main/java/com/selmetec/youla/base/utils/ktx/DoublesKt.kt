/*
 * Rounds to a number of decimals through a power of ten, e.g. 3.14159.round(2) gives 314.159, then
 * 314, then 3.14.
 */
package com.selmetec.youla.base.utils.ktx

import kotlin.math.roundToLong

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return (this * multiplier).roundToLong() / multiplier
}
