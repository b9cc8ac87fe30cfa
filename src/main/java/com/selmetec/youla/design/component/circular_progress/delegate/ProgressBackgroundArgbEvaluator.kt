/*
 * Blends two colors for an animation by converting each RGB channel to linear light with exponent
 * 2.2, interpolating by fraction, converting back with 1/2.2 and packing the result into an ARGB
 * Int. Alpha is interpolated directly without the gamma step.
 */
package com.selmetec.youla.design.component.circular_progress.delegate

import android.animation.ArgbEvaluator
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Interpolates between two ARGB colors in linear color space and returns
 * the resulting color together with its alpha in the 0..255 range.
 */
class ProgressBackgroundArgbEvaluator : ArgbEvaluator() {
    /**
     * Example: red going from 0 to 255 at fraction 0.5 becomes 0.5 in linear light, 0.5^(1/2.2) ≈
     * 0.73 after conversion back, and about 186, compared with 128 for a plain blend.
     */
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Pair<Int, Float> {
        val startInt = startValue as Int
        val startA = (startInt shr 24 and 255) / 255f
        val endInt = endValue as Int
        val startR = ((startInt shr 16 and 255) / 255f).toDouble().pow(2.2).toFloat()
        val startG = ((startInt shr 8 and 255) / 255f).toDouble().pow(2.2).toFloat()
        val startB = ((startInt and 255) / 255f).toDouble().pow(2.2).toFloat()
        val endR = ((endInt shr 16 and 255) / 255f).toDouble().pow(2.2).toFloat()
        val endG = ((endInt shr 8 and 255) / 255f).toDouble().pow(2.2).toFloat()
        val endB = ((endInt and 255) / 255f).toDouble().pow(2.2).toFloat()
        // Example: alpha going from 0 to 255 at fraction 0.5 gives 127.5, which is returned as is
        // and packed as 128 after rounding.
        val alpha = (startA + ((endInt shr 24 and 255) / 255f - startA) * fraction) * 255.0f
        val red = (startR + (endR - startR) * fraction).toDouble().pow(1.0 / 2.2).toFloat() * 255.0f
        val green = (startG + (endG - startG) * fraction).toDouble().pow(1.0 / 2.2).toFloat() * 255.0f
        val blue = (startB + fraction * (endB - startB)).toDouble().pow(1.0 / 2.2).toFloat() * 255.0f
        // An alpha of 128 or more sets the sign bit, so the packed Int is negative while still
        // holding the correct ARGB bits.
        return (
                alpha.roundToInt() shl 24 or
                        (red.roundToInt() shl 16) or (green.roundToInt() shl 8) or blue.roundToInt()
                ) to alpha
    }
}
