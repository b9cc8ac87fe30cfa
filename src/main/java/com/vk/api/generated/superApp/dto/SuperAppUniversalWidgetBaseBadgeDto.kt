/*
 * Describes a widget badge: a required type taken from one of three JSON strings, plus an optional
 * text value and image list that default to null.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetBaseBadgeDto(
    @SerializedName("type")
    public val type: TypeDto,
    @SerializedName("value")
    public val `value`: String? = null,
    @SerializedName("images")
    public val images: List<SuperAppUniversalWidgetImageItemDto>? = null
) : Parcelable {
    @Parcelize
    public enum class TypeDto(
        public val `value`: String
    ) : Parcelable {
        @SerializedName("new")
        NEW("new"),
        @SerializedName("discount")
        DISCOUNT("discount"),
        @SerializedName("image")
        IMAGE("image")
    }
}
