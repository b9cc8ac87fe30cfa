/*
 * Parcelable field error. Every field defaults to an empty string except id, which defaults to
 * null.
 */
package com.selmetec.youla.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FieldError(
    val text: String = "",
    val url: String = "",
    val urlPlaceholder: String = "",
    val id: String? = null,
    val slug: String = "",
): Parcelable
