/*
 * Pairs a photo with two float coordinate sets, crop and rect, each holding x, y, x2 and y2.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.photos.dto.PhotosPhoto

data class BaseCropPhoto(
    @SerializedName("photo")
    val photo: PhotosPhoto,
    @SerializedName("crop")
    val crop: BaseCropPhotoCrop,
    @SerializedName("rect")
    val rect: BaseCropPhotoRect
)
