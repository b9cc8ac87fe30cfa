/*
 * Builds the display text for a FieldError and tells whether there is any error to show.
 */
@file:JvmName("FieldErrorKt")

package com.selmetec.youla.models

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.selmetec.youla.utils.span.LinkClickableSpan
import com.selmetec.youla.utils.span.SpannableBuilder

fun FieldError.buildError(@ColorInt placeholderColor: Int, action: (String) -> Unit): CharSequence {
    // When url is empty, only the plain text is returned and the placeholder is ignored. Otherwise
    // the placeholder follows a space and is styled as a colored, clickable link that calls
    // action.
    return if (url != "") {
        SpannableBuilder()
                .append(text)
                .append(" ")
                .append(urlPlaceholder, LinkClickableSpan(url, action, true), ForegroundColorSpan(placeholderColor))
                .build()
    } else {
        text
    }
}

/**
 * Blank text counts as no error, so an error with text "  " returns false.
 */
fun FieldError?.hasError() = this != null && text.isNotBlank()
