// Stand-in for the VK core library's view extensions in com.vk.core.extensions (the maker's own SDK): equal padding, a text's start
// icon and colour resource, and measuring with explicit specs.
@file:JvmName("TextViewExtStandIn")

package com.vk.core.extensions

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.setPaddingCommon(padding: Int) = setPadding(padding, padding, padding, padding)

/** Puts [drawable] before the text, keeping the other compound drawables. */
fun TextView.setStartDrawable(drawable: Drawable?) {
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3])
}

/** Shows [text], or hides the view (gone) when it is null or empty. */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Text size in raw pixels. */
fun TextView.setTextSizePixels(px: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

fun View.measureWithSpec(width: Int, widthMode: Int, height: Int, heightMode: Int) =
    measure(View.MeasureSpec.makeMeasureSpec(width, widthMode), View.MeasureSpec.makeMeasureSpec(height, heightMode))
