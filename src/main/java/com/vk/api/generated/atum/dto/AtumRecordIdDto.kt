/*
 * Identifies a record by its type and id strings; data-class equality holds only when both match.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumRecordIdDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
) : Parcelable
