/*
 * Color lookups that resolve theme attributes through the given context's theme via
 * ResourcesCompat.
 */
package com.selmetec.youla.utils.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * С учётом темы [context]
 */
@ColorInt
fun Resources.getColor(context: Context, @ColorRes colorId: Int): Int {
    return ResourcesCompat.getColor(this, colorId, context.theme)
}

/**
 * С учётом темы [context]
 */
fun Resources.getColorStateList(context: Context, @ColorRes colorId: Int): ColorStateList? {
    // May return null, since ResourcesCompat.getColorStateList is nullable; getColor returns a
    // plain ColorInt instead.
    return ResourcesCompat.getColorStateList(this, colorId, context.theme)
}
