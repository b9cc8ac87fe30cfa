/*
 * Formats a FieldError for display and checks whether it holds a message.
 */
@file:JvmName("FieldErrorKt")

package com.selmetec.youla.domain.model.field

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.base.utils.span.SpannableBuilder

/**
 * With a non-empty url, the result is text, a space, then urlPlaceholder carrying a
 * LinkClickableSpan and the given color; otherwise it is text alone.
 */
fun FieldError.buildError(
	@ColorInt placeholderColor: Int,
	action: (url: String) -> Unit
): CharSequence = if (url.isNotEmpty()) {
	SpannableBuilder()
		.append(text)
		.append(" ")
		.append(urlPlaceholder,
			LinkClickableSpan(url, action, true),
			ForegroundColorSpan(placeholderColor)
		)
		.build()
} else {text}

/**
 * A null receiver or blank text, for example "  ", means there is no error.
 */
fun FieldError?.hasError(): Boolean {
	return this != null && !text.isBlank()
}
