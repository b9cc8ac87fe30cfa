/*
 * Drawable helpers: one applies a color filter with a chosen blend mode, and the other tints
 * through DrawableCompat and returns the same drawable for chaining.
 */
package com.selmetec.youla.utils.ktx

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setColorFilterCompat(@ColorInt color: Int, blendModeCompat: BlendModeCompat) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendModeCompat)
}

/**
 * @param [color] если not null - подкрашивает иконку. При null - убирает покраску иконки
 */
fun Drawable.tint(@ColorInt color: Int?): Drawable = also {
    val colorToSet = color?.let { ColorStateList.valueOf(it) }
    // A null tint list clears any earlier tint instead of applying one.
    DrawableCompat.setTintList(it, colorToSet)
}
