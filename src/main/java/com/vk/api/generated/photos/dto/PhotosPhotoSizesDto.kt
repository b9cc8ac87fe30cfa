/*
 * Holds one photo size variant, read by Gson under the given JSON keys and passed between Android
 * components as a Parcelable.
 */
package com.vk.api.generated.photos.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotosPhotoSizesDto(
    @SerializedName("height")
    val height: Int,
    @SerializedName("type")
    val type: PhotosPhotoSizesTypeDto,
    @SerializedName("width")
    val width: Int,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("src")
    val src: String? = null,
) : Parcelable
