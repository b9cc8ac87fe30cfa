/*
 * Turns dimension strings such as "10.5dp" into pixel values for a given display. A string is
 * first split by a regular expression into a number and a unit, and the unit is mapped to a
 * TypedValue unit code. TypedValue.applyDimension then scales the number with the display metrics.
 * The pixel-size variant also rounds the result to a whole number of pixels.
 */
package com.vk.utils.vectordrawable.internal

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import java.util.regex.Pattern

/** Utility for parsing dimension string (like "10.5dp") to number. */
object DimensionConverter {

    /**
     * Holds the parsed number together with its TypedValue COMPLEX_UNIT code.
     */
    private data class InternalDimension(val value: Float, val unit: Int)

    /**
     * Keys are lowercase, and "dip" and "dp" share one code, so "DP", "dp" and "dip" all parse to
     * the same unit.
     */
    private val unitCodes = HashMap<String, Int>().apply {
        put("px", TypedValue.COMPLEX_UNIT_PX)
        put("dip", TypedValue.COMPLEX_UNIT_DIP)
        put("dp", TypedValue.COMPLEX_UNIT_DIP)
        put("sp", TypedValue.COMPLEX_UNIT_SP)
        put("pt", TypedValue.COMPLEX_UNIT_PT)
        put("in", TypedValue.COMPLEX_UNIT_IN)
        put("mm", TypedValue.COMPLEX_UNIT_MM)
    }

    /**
     * Group 1 is the unsigned number and group 3 the unit letters; whitespace is allowed around
     * both, so " 10.5 dp " gives "10.5" and "dp".
     */
    private val dimensionPattern =
        Pattern.compile("^\\s*(\\d+(\\.\\d+)*)\\s*([a-zA-Z]+)\\s*$")

    private fun parseDimension(dimension: String): InternalDimension {
        val matcher = dimensionPattern.matcher(dimension)
        // Strings that do not fit the pattern, such as "-5dp" or "dp", fail here with
        // NumberFormatException.
        if (!matcher.matches()) throw NumberFormatException()
        val value = matcher.group(1).toFloat()
        // An unknown unit such as "em" matches the pattern but fails this lookup with
        // NumberFormatException.
        val unit = unitCodes[matcher.group(3).lowercase()] ?: throw NumberFormatException()
        return InternalDimension(value, unit)
    }

    fun stringToDimension(dimension: String, context: Context): Float {
        return stringToDimension(dimension, context.resources.displayMetrics)
    }

    /**
     * For example, "10dp" on a display with density 2.0 yields 20.0.
     */
    fun stringToDimension(dimension: String, metrics: DisplayMetrics): Float {
        val internalDimension = parseDimension(dimension)
        return TypedValue.applyDimension(
            internalDimension.unit,
            internalDimension.value,
            metrics
        )
    }

    fun stringToDimensionPixelSize(dimension: String, context: Context): Int {
        return stringToDimensionPixelSize(dimension, context.resources.displayMetrics)
    }

    fun stringToDimensionPixelSize(dimension: String, metrics: DisplayMetrics): Int {
        val internalDimension = parseDimension(dimension)
        val dimensionPixels = TypedValue.applyDimension(
            internalDimension.unit,
            internalDimension.value,
            metrics
        )
        // Adding 0.5 before truncating rounds to the nearest pixel, so 20.4 becomes 20 and 20.5
        // becomes 21.
        val res = (dimensionPixels + 0.5f).toInt()
        // For example, "0.2dp" at density 1.0 gives 0.2 + 0.5 = 0.7, which truncates to 0 and so
        // reaches the checks below, returning 1.
        if (res != 0) return res
        // A non-zero dimension that rounds to zero still takes at least one pixel
        if (internalDimension.value == 0f) return 0
        return if (internalDimension.value > 0) 1 else -1
    }
}
