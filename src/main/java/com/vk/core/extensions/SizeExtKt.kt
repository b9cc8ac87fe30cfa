/*
 * Scales a Size by one factor so it fits inside another while keeping its aspect ratio, returning
 * null for a non-positive source.
 */
@file:JvmName("SizeExtKt")

package com.vk.core.extensions

import android.util.Size
import androidx.annotation.CheckResult
import kotlin.math.roundToInt

@CheckResult
fun Size.fitInside(another: Size): Size? {
    if (width <= 0 || height <= 0) return null
    val anotherWidthRatio = (another.width.toFloat() / width)
    val anotherHeightRatio = (another.height.toFloat() / height)
    // The smaller ratio bounds both sides: 100x50 into 40x40 gives ratios 0.4 and 0.8, so the
    // result is 40x20.
    val coerceRatio = minOf(anotherWidthRatio, anotherHeightRatio)
    return Size(
        (width * coerceRatio).roundToInt(),
        (height * coerceRatio).roundToInt()
    )
}
