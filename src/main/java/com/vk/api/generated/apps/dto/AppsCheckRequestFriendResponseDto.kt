/*
 * Holds an optional text and image that Gson reads from the "text" and "photo" JSON keys.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and keys missing from the JSON leave their fields null.
 */
@Parcelize
data class AppsCheckRequestFriendResponseDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("photo")
    val photo: BaseImageDto? = null
) : Parcelable
