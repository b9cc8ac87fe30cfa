/*
 * Holds one form entry: its key, its text and an error flag.
 */
package com.selmetec.youla.delivery.impl.internal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Field(
    val key: String,
    val value: String,
    val error: Boolean = false
) : Parcelable
