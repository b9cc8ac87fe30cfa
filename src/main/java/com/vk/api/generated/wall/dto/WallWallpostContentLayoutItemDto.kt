/*
 * Lists the kinds of content layout item in a wall post, each paired with its JSON string.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WallWallpostContentLayoutItemDto(
    val value: String,
) : Parcelable {
    /**
     * Gson reads and writes this constant as "text" through SerializedName, whatever the constant
     * is named.
     */
    @SerializedName("text")
    TEXT("text"),

    @SerializedName("primary")
    PRIMARY("primary"),

    @SerializedName("secondary")
    SECONDARY("secondary")
}
