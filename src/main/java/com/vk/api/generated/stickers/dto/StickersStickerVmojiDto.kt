/*
 * Ties a sticker to a character through a required string id, mapped from the character_id JSON
 * key and parcelable.
 */
package com.vk.api.generated.stickers.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickersStickerVmojiDto(
    @SerializedName("character_id")
    val characterId: String
) : Parcelable
