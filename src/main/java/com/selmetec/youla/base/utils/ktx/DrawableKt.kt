/*
 * Colours a drawable in two ways. setColorFilterCompat replaces the colour filter with a
 * blend-mode filter. tint sets a tint list on the drawable itself, where null clears the tint, and
 * it returns the same drawable for chaining.
 */
package com.selmetec.youla.base.utils.ktx

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setColorFilterCompat(@ColorInt color: Int, blendModeCompat: BlendModeCompat) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendModeCompat)
}

fun Drawable.tint(@ColorInt color: Int?): Drawable {
    DrawableCompat.setTintList(this, color?.let { ColorStateList.valueOf(it) })
    return this
}
