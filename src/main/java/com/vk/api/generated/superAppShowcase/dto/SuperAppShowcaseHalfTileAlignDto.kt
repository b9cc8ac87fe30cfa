/*
 * Half-tile alignment values; Gson maps the JSON strings "top" and "bottom" to these constants,
 * and @Parcelize lets them travel in Android parcels.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SuperAppShowcaseHalfTileAlignDto(
    val value: String,
) : Parcelable {
    @SerializedName("top")
    TOP("top"),

    @SerializedName("bottom")
    BOTTOM("bottom"),
}
