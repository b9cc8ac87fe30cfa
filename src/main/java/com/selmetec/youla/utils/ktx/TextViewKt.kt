package com.selmetec.youla.utils.ktx

import android.widget.TextView

import androidx.annotation.ColorInt

/**
 * setText runs only when the text differs, so text watchers and layout are not triggered
 * needlessly.
 */
infix fun TextView.updateText(text: String) {
    if (this.text.toString() != text) this.text = text
}

fun TextView.updateColor(@ColorInt color: Int) {
    if (currentTextColor != color) this.setTextColor(color)
}
