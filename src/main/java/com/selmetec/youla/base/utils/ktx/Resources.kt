/*
 * Resolves color resources against the given context's theme through ResourcesCompat, and computes
 * the ratio between the pixel size of a scaled pixel and that of a density pixel.
 */
package com.selmetec.youla.base.utils.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

@ColorInt
fun Resources.getColor(context: Context, @ColorRes colorId: Int): Int =
    ResourcesCompat.getColor(this, colorId, context.theme)

fun Resources.getColorStateList(context: Context, @ColorRes colorId: Int): ColorStateList? =
    ResourcesCompat.getColorStateList(this, colorId, context.theme)

fun DisplayMetrics.getFontScaleFactor(): Float {
    val pixelsPerDP =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this)

    val scaledPixelsPerSP =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, this)

    // With linear font scaling, SP multiplies by density and font scale while DP uses density
    // alone, so at density 2 and font scale 1.3 the result is 2.6 / 2 = 1.3.
    return scaledPixelsPerSP / pixelsPerDP
}
