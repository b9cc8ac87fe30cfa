/*
 * Parcelable pair of an id and a cost, read from the id and cost JSON keys.
 */
package com.selmetec.youla.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LimitsSinglePlacement(
        @SerializedName("id") val id: String,
        @SerializedName("cost") val cost: Long
) : Parcelable
