/*
 * Holds a sticker image config reference read by Gson as config_id and version; either may be
 * null.
 */
package com.vk.api.generated.stickers.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code.
 */
@Parcelize
data class StickersImageConfigContextDto(
    @SerializedName("config_id")
    val configId: Int? = null,
    @SerializedName("version")
    val version: Int? = null,
) : Parcelable
