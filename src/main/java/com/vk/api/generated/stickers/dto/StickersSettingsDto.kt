/*
 * Holds sticker settings: a required animation autoplay flag and an optional popup block, mapped
 * from JSON keys and parcelable.
 */
package com.vk.api.generated.stickers.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickersSettingsDto(
    @SerializedName("animation_autoplay")
    val animationAutoplay: Boolean,
    @SerializedName("popup")
    val popup: StickersPopupSettingsDto? = null
) : Parcelable
