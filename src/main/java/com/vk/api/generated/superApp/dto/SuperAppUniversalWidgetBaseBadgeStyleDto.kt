/*
 * Carries a badge's alignment, left or right, read from the JSON key align and passable as a
 * Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetBaseBadgeStyleDto(
    @SerializedName("align")
    public val align: AlignDto
) : Parcelable {
    @Parcelize
    public enum class AlignDto(
        public val `value`: String
    ) : Parcelable {
        @SerializedName("left")
        LEFT("left"),
        @SerializedName("right")
        RIGHT("right")
    }
}
