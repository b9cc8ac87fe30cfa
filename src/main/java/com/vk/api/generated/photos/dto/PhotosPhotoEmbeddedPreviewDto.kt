/*
 * Maps a photo's embedded preview, its format and data string, from JSON via Gson; Parcelize makes
 * it Parcelable.
 */
package com.vk.api.generated.photos.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotosPhotoEmbeddedPreviewDto(
    @SerializedName("format")
    val format: FormatDto,
    @SerializedName("data")
    val data: String
) : Parcelable {
    @Parcelize
    enum class FormatDto(val value: String) : Parcelable {
        /**
         * Gson picks the constant by this SerializedName, so the value field only mirrors the JSON
         * string.
         */
        @SerializedName("webp")
        WEBP("webp"),
        @SerializedName("jpeg")
        JPEG("jpeg")
    }
}
