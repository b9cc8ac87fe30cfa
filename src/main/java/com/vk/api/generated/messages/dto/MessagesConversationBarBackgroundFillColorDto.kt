/*
 * Holds one fill color of a conversation bar background: a required color string, optionally
 * tagged with the theme it applies to.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MessagesConversationBarBackgroundFillColorDto(
    @SerializedName("color")
    public val color: String,
    @SerializedName("theme")
    public val theme: ThemeDto? = null
) : Parcelable {
    /**
     * Gson maps the JSON strings light and dark to these constants through SerializedName, and
     * value keeps the same string.
     */
    @Parcelize
    public enum class ThemeDto(
        public val value: String
    ) : Parcelable {
        @SerializedName("light")
        LIGHT("light"),

        @SerializedName("dark")
        DARK("dark");
    }
}
