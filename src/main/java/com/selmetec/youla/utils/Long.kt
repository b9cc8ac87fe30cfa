/*
 * Clamps a Long to the Int range, so 3_000_000_000 becomes Int.MAX_VALUE.
 */
package com.selmetec.youla.utils

fun Long.toSafeInt(): Int {
    return when {
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> toInt()
    }
}
