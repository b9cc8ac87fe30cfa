// Stand-in for the VK core library's drawable extensions in com.vk.core.extensions (the maker's own SDK): tinting a drawable.
@file:JvmName("DrawableExtStandIn")

package com.vk.core.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/** Tints a mutable wrap of this drawable and returns it. */
fun Drawable.setTintCompat(@ColorInt color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable {
    val wrapped = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrapped, color)
    DrawableCompat.setTintMode(wrapped, mode)
    return wrapped
}
