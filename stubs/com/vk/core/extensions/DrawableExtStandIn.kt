// Stand-in for the maker's core library drawable extensions in com.vk.core.extensions (the maker's own SDK): tinting a drawable, also with a theme colour.
@file:JvmName("DrawableExtStandIn")

package com.vk.core.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Tints a mutable wrap of this drawable and returns it. */
fun Drawable.setTintCompat(@ColorInt color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable {
    val wrapped = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrapped, color)
    DrawableCompat.setTintMode(wrapped, mode)
    return wrapped
}

/** The drawable tinted with the colour the theme gives [tintAttr]; null when the drawable is missing. */
fun Context.getDrawableWithTintWithAttrRes(@DrawableRes drawableRes: Int, @AttrRes tintAttr: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(this, drawableRes) ?: return null
    val value = TypedValue()
    if (!theme.resolveAttribute(tintAttr, value, true)) return drawable
    val color = if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
    return drawable.setTintCompat(color)
}
