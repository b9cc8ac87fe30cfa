/*
 * Holds a wall post's geo data, which Gson fills from JSON by the serialized names and which
 * Android can pass between components as a Parcelable.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallGeoDto(
    @SerializedName("coordinates")
    val coordinates: String? = null,
    @SerializedName("place")
    val place: WallPlaceOneOfDto? = null,
    @SerializedName("showmap")
    val showmap: Int? = null,
    @SerializedName("type")
    val type: WallGeoDto.TypeDto? = null
) : Parcelable {

    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        @SerializedName("place")
        PLACE("place"),
        @SerializedName("point")
        POINT("point");

}


}
