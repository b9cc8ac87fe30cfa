/*
 * Extension helpers for TextView and EditText that apply strikethrough text, theme-resolved
 * colours, link handling and visibility, and skip text or colour updates that would change
 * nothing.
 */
@file:JvmName("TextViewsKt")

package com.selmetec.youla.utils.ktx

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

fun TextView.setStrikethroughText(text: String?) {
    if (text == null) {
        this.text = null
    } else {
        this.text = SpannableString(text).apply {
            setSpan(StrikethroughSpan(), 0, length, 0)
        }
    }
}

fun TextView.setTextColorResource(@ColorRes colorId: Int) {
    setTextColor(ResourcesCompat.getColor(resources, colorId, context.theme))
}

fun TextView.setLinkTextColorResource(@ColorRes colorId: Int) {
    setLinkTextColor(ResourcesCompat.getColor(resources, colorId, context.theme))
}

/**
 * Only a SpannableString gets LinkMovementMethod, which makes its clickable spans respond to taps;
 * any other text, including null or a SpannableStringBuilder, clears the movement method.
 */
fun TextView.setMovementMethod(text: CharSequence?) {
    movementMethod =
        if (text is SpannableString) LinkMovementMethod.getInstance() else null
}

fun TextView.setTextWithVisibility(charSequence: CharSequence?) {
    visibility = if (charSequence.isNullOrBlank()) View.GONE else View.VISIBLE
    text = charSequence
}

/**
 * Null versus non-null always assigns; otherwise the toString forms are compared, so a change that
 * affects only spans but keeps the same characters is skipped.
 */
infix fun TextView.updateText(text: CharSequence?) {
    if (this.text == null && text != null) this.text = text
    else if (this.text != null && text == null) this.text = text
    else if (this.text.toString() != text.toString()) this.text = text
}

fun TextView.updateWith(text: CharSequence?) {
    this.updateText(text)
}

fun TextView.updateColor(@ColorInt color: Int) {
    if (currentTextColor != color) {
        setTextColor(color)
    }
}

fun EditText.asString(): String {
    val str = this.text?.toString()
    // Text made only of whitespace comes back as an empty string; any other text keeps its
    // surrounding spaces.
    return if (str?.isBlank() == true) "" else str.orEmpty()
}
