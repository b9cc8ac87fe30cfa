/*
 * Numeric helpers: rounding to a multiple of a step, thousands scaling, squaring, and picking the
 * nearest list value.
 */
package ru.am.kutils

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

fun Int.roundUp(minStep: Int) = toFloat().roundUp(minStep.toFloat()).toInt()

fun Int.roundDown(minStep: Int) = toFloat().roundDown(minStep.toFloat()).toInt()

/**
 * For example, 7.roundUp(5) computes ceil(1.4) * 5 = 10, and roundDown gives floor(1.4) * 5 = 5.
 */
fun Float.roundUp(minStep: Float) = (minStep.toDouble() * ceil(this / minStep.toDouble())).toFloat()

fun Float.roundDown(minStep: Float) = (minStep.toDouble() * floor(this / minStep.toDouble())).toFloat()

/**
 * Truncates toward zero, so 2500 becomes 2.5f and then 2.
 */
fun Int.toThousands() = toThousandsF().toInt()

fun Float.sqr() = this.pow(2)

fun Int.closest(array: List<Int>): Int {
    if (array.isEmpty()) return this
    // null until the first candidate has been taken
    var closest: Int? = null
    // The sequence is lazy, so each element is filtered against the best value taken so far; on a
    // tie the earlier one stays, so 5.closest([3, 7]) gives 3.
    array.asSequence()
        .filter { closest.let { current -> current == null || abs(this - current) > abs(it - this) } }
        .forEach { closest = it }
    return closest ?: this
}

fun Int.toThousandsF() = this / 1000f
