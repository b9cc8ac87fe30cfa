/*
 * A clickable span whose text and background colors switch between normal and pressed values.
 * LinkTouchMovementMethod sets the flag, and the matching colors apply the next time the span is
 * drawn.
 */
package com.vk.auth.utils.spannables

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

abstract class TouchableSpan(
    @ColorInt private val textColor: Int,
    @ColorInt private val pressedTextColor: Int,
    @ColorInt private val pressedBackgroundColor: Int,
    @ColorInt private val defaultBackgroundColor: Int = 0
) : ClickableSpan() {
    private var pressed = false

    fun setPressed(isSelected: Boolean) {
        pressed = isSelected
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link color and underline; the color set below overrides it and keeps
        // the underline.
        super.updateDrawState(ds)
        ds.color = if (pressed) pressedTextColor else textColor
        ds.bgColor = if (pressed) pressedBackgroundColor else defaultBackgroundColor
    }
}
