/*
 * Names four playlist kinds. Each constant's SerializedName equals its value, so Gson reads and
 * writes the same strings that value exposes.
 */
package com.vk.api.generated.audio.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AudioPlaylistTypeDto(
    val value: String
) : Parcelable {
    @SerializedName("generated")
    GENERATED("generated"),

    @SerializedName("chat")
    CHAT("chat"),

    @SerializedName("ugc")
    UGC("ugc"),

    @SerializedName("album")
    ALBUM("album"),
}
