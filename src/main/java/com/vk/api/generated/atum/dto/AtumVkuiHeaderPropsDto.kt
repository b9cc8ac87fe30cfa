/*
 * Describes a header's properties as a Gson-mapped, parcelable value: a required mode and middle
 * part, plus an optional separator, left image, right content and list of actions.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiHeaderPropsDto(
    @SerializedName("mode")
    val mode: ModeDto,
    @SerializedName("middle")
    val middle: AtumVkuiHeaderMiddleDto,
    @SerializedName("separator")
    val separator: AtumVkuiSeparatorDto? = null,
    @SerializedName("left")
    val left: AtumVkuiImageViewDto? = null,
    @SerializedName("right")
    val right: AtumVkuiHeaderRightDto? = null,
    @SerializedName("actions")
    val actions: List<AtumVkuiAnyActionDto>? = null,
) : Parcelable {
    /**
     * JSON "primary" or "secondary" maps to the matching constant through SerializedName, and
     * value holds that same string.
     */
    @Parcelize
    enum class ModeDto(
        val value: String,
    ) : Parcelable {
        @SerializedName("primary")
        PRIMARY("primary"),

        @SerializedName("secondary")
        SECONDARY("secondary"),
    }
}
