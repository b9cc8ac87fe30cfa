/*
 * A Parcelable data class that pairs a short and a full text.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasVkWorkPromoRow(
    val shortText: String,
    val fullText: String
) : Parcelable
