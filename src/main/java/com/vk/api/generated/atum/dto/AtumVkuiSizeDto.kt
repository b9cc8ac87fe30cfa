/*
 * Lists the size choices as a Parcelable enum whose Gson serialized names equal the lowercase
 * strings kept in value.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AtumVkuiSizeDto(val value: String) : Parcelable {
    @SerializedName("small") SMALL("small"),
    @SerializedName("medium") MEDIUM("medium"),
    @SerializedName("large") LARGE("large");
}
