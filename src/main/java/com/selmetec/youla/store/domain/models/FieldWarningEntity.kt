/*
 * Parcelable warning for one form field: an optional id, the field slug, a description text and a
 * correction text.
 */
package com.selmetec.youla.store.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FieldWarningEntity(
    val fieldId: String?,
    val fieldSlug: String,
    val descriptionText: String,
    val correctionText: String
) : Parcelable
