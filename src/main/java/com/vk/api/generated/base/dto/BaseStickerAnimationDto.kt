/*
 * Describes a sticker animation as an optional theme variant and URL, both nullable and defaulting
 * to null.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseStickerAnimationDto(
    @SerializedName("type")
    val type: TypeDto? = null,
    @SerializedName("url")
    val url: String? = null,
) : Parcelable {
    /**
     * Each constant keeps its JSON string in value, the same text its SerializedName gives Gson.
     */
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        @SerializedName("light")
        LIGHT("light"),
        @SerializedName("dark")
        DARK("dark"),
    }
}
