/*
 * Groups sticker popup settings: a required autoplay block of StickersPopupSettingsAutoplayDto and
 * optional flags, parcelled together.
 */
package com.vk.api.generated.stickers.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Autoplay is expected in every payload; flags may be absent and then stay null.
 */
@Parcelize
data class StickersPopupSettingsDto(
    @SerializedName("autoplay")
    val autoplay: StickersPopupSettingsAutoplayDto,
    @SerializedName("flags")
    val flags: StickersPopupSettingsFlagsDto? = null,
) : Parcelable
