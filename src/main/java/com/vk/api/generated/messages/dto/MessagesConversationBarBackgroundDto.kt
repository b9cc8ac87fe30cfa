/*
 * Holds one conversation bar background read by Gson from JSON: a required light string plus
 * optional dark, images and fill_colors.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from these four constructor properties.
 */
@Parcelize
public data class MessagesConversationBarBackgroundDto(
    @SerializedName("light")
    public val light: String,
    @SerializedName("dark")
    public val dark: String? = null,
    @SerializedName("images")
    public val images: List<BaseImageDto>? = null,
    @SerializedName("fill_colors")
    public val fillColors: List<MessagesConversationBarBackgroundFillColorDto>? = null
) : Parcelable
