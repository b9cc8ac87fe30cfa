/*
 * Pairs a wall list attachment's photo ids with an optional cover photo; both default to null when
 * the JSON lacks them.
 */
package com.vk.api.generated.photos.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotosWallListAttachDto(
    @SerializedName("photo_ids")
    val photoIds: List<String>? = null,
    @SerializedName("cover_photo")
    val coverPhoto: PhotosPhotoDto? = null,
) : Parcelable
