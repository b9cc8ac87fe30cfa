/*
 * Lists the attachment chip styles a wall post can use.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WallWallpostAttachmentChipStyleDto(val value: String) : Parcelable {
    /**
     * Gson matches the JSON string, not the constant name, and value keeps that same string.
     */
    @SerializedName("chip")
    CHIP("chip"),
    @SerializedName("link")
    LINK("link"),
    @SerializedName("grey")
    GREY("grey")
}
