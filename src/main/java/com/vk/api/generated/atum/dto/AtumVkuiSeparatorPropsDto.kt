/*
 * Holds a separator's appearance, alignment and axis as a Parcelable value that Gson fills. A
 * field stays null when its key is absent. Each enum constant is matched by its digit serialized
 * name, and value keeps that same number.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiSeparatorPropsDto(

    @SerializedName("appearance")
    val appearance: AppearanceDto? = null,

    @SerializedName("alignment")
    val alignment: AlignmentDto? = null,

    @SerializedName("axis")
    val axis: AxisDto? = null,

) : Parcelable {
    @Parcelize
    enum class AppearanceDto(val value: Int) : Parcelable {
        @SerializedName("0") PRIMARY(0),
        @SerializedName("1") PRIMARY_ALPHA(1),
        @SerializedName("2") SECONDARY(2),
    }

    @Parcelize
    enum class AlignmentDto(val value: Int) : Parcelable {
        @SerializedName("0") START(0),
        @SerializedName("1") CENTER(1),
        @SerializedName("2") END(2),
    }

    @Parcelize
    enum class AxisDto(val value: Int) : Parcelable {
        /**
         * Axis numbering starts at 1, so a serialized 0 matches no constant here.
         */
        @SerializedName("1") HORIZONTAL(1),
        @SerializedName("2") VERTICAL(2),
    }

}
