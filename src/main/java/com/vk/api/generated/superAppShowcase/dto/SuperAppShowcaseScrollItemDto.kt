/*
 * Holds one scroll item read by Gson, which matches each JSON key named in @SerializedName, and
 * made Parcelable by @Parcelize so it can travel in a Bundle or Intent. Gson does not check Kotlin
 * nullability, so a missing key can still leave a non-null field null.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageBlockDto
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppShowcaseScrollItemDto(
    @SerializedName("uid")
    public val uid: String,
    @SerializedName("title")
    public val title: String,
    @SerializedName("action")
    public val action: SuperAppUniversalWidgetActionDto,
    @SerializedName("image")
    public val image: SuperAppUniversalWidgetImageBlockDto,
    @SerializedName("image_style")
    public val imageStyle: ImageStyleDto
) : Parcelable {
    @Parcelize
    public enum class ImageStyleDto(
        public val `value`: String
    ) : Parcelable {
        @SerializedName("circle")
        CIRCLE("circle"),
        @SerializedName("square")
        SQUARE("square")
    }
}
