/*
 * Holds counter display props parsed from JSON by Gson and passed between Android components as a
 * Parcelable; count and appearance are required constructor arguments, while size and mode default
 * to null.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiCounterPropsDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("appearance")
    val appearance: AtumVkuiAppearanceDto,
    @SerializedName("size")
    val size: SizeDto? = null,
    @SerializedName("mode")
    val mode: ModeDto? = null,
) : Parcelable {
    @Parcelize
    enum class SizeDto(
        val value: Int,
    ) : Parcelable {
        /**
         * Gson maps the JSON value 0 to SMALL through this name, and value holds the same number
         * in code.
         */
        @SerializedName("0")
        SMALL(0),

        @SerializedName("1")
        MEDIUM(1),
    }

    @Parcelize
    enum class ModeDto(
        val value: Int,
    ) : Parcelable {
        /**
         * Mode constants follow the same scheme as SizeDto, where Gson maps the JSON values 0, 1
         * and 2 to these constants.
         */
        @SerializedName("0")
        PRIMARY(0),

        @SerializedName("1")
        CONTRAST(1),

        @SerializedName("2")
        TERTIARY(2),
    }
}
