/*
 * Wraps a list of images that Gson fills from the "images" JSON key; Parcelize generates the
 * parcel code.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

/**
 * Unlike the optional fields in neighbouring DTOs, images has no default, so Kotlin callers must
 * always supply it.
 */
@Parcelize
data class MessagesConversationBarPayloadGiftsHolidaysTrailingImageDto(
    @SerializedName("images")
    val images: List<BaseImageDto>
) : Parcelable
