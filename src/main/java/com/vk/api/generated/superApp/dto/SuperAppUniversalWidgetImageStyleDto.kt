/*
 * Describes the image style of a universal widget. Gson reads it from the type, is_verified and
 * vertical_align JSON keys, and Parcelize lets it pass between Android components.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppUniversalWidgetImageStyleDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("is_verified")
    val isVerified: Boolean? = null,
    @SerializedName("vertical_align")
    val verticalAlign: SuperAppUniversalWidgetVerticalAlignDto? = null
) : Parcelable {
    @Parcelize
    enum class TypeDto(
        val value: String
    ) : Parcelable {
        @SerializedName("app")
        APP("app"),
        @SerializedName("square")
        SQUARE("square"),
        @SerializedName("circle")
        CIRCLE("circle"),
        @SerializedName("poster")
        POSTER("poster"),
        @SerializedName("tv")
        TV("tv"),
        @SerializedName("raw")
        RAW("raw"),
    }
}
