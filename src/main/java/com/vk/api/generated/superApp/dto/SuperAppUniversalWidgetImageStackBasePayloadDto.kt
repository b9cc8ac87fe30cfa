/*
 * Holds the payload of an image-stack widget as parsed by Gson: the photos to show, the action the
 * widget triggers, and an optional text for the last image.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.photos.dto.PhotosPhotoDto

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetImageStackBasePayloadDto(
    @SerializedName("items")
    public val items: List<PhotosPhotoDto>,
    @SerializedName("action")
    public val action: SuperAppUniversalWidgetActionDto,
    @SerializedName("last_image_text")
    public val lastImageText: String? = null
) : Parcelable
