/*
 * Describes a sticker popup as an ordered list of layers plus an autoplay flag, mapped from JSON
 * and parcelable.
 */
package com.vk.api.generated.stickers.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickersStickerPopupDto(
    @SerializedName("layers")
    val layers: List<StickersStickerPopupLayerDto>,
    @SerializedName("autoplay")
    val autoplay: Boolean
) : Parcelable
