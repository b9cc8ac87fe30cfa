/*
 * Describes one image in a newsfeed item header. Gson fills it from JSON using the SerializedName
 * keys, and Parcelize lets it travel in Android parcels. Every field is nullable with a null
 * default, so any key missing from the JSON leaves its field null.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.photos.dto.PhotosPhotoSizesDto
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsfeedNewsfeedItemHeaderImageDto(
    @SerializedName("source_id")
    val sourceId: UserId? = null,
    @SerializedName("source_ids")
    val sourceIds: List<UserId>? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sizes")
    val sizes: List<PhotosPhotoSizesDto>? = null,
    @SerializedName("style")
    val style: StyleDto? = null,
    @SerializedName("color")
    val color: NewsfeedNewsfeedItemColorDto? = null
) : Parcelable {
    /**
     * Gson picks the constant whose SerializedName matches the JSON string, and value holds that
     * same string.
     */
    @Parcelize
    enum class StyleDto(val value: String) : Parcelable {
        @SerializedName("circle")
        CIRCLE("circle"),

        @SerializedName("square")
        SQUARE("square"),

        @SerializedName("squircle")
        SQUIRCLE("squircle")
    }
}
