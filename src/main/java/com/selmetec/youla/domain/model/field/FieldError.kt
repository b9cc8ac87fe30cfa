/*
 * Parcelable error data: message text, plus an optional link, the label shown for that link, an id
 * and a slug.
 */
package com.selmetec.youla.domain.model.field

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FieldError (
	val text: String = "",
	val url: String = "",
	val urlPlaceholder: String = "",
	val id: String? = null,
	val slug: String = ""
): Parcelable
