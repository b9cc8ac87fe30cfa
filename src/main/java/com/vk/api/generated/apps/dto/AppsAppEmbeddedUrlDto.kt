package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * App embedded url
 *
 * @param type - type of the app
 */
@Parcelize
data class AppsAppEmbeddedUrlDto(
    @SerializedName("original_url")
    val originalUrl: String,
    @SerializedName("view_url")
    val viewUrl: String,
    @SerializedName("screen_title")
    val screenTitle: String,
    @SerializedName("type")
    val type: TypeDto? = null,
) : Parcelable {
    /**
     * type of the app
     *
     * Values: game,app
     */
    @Parcelize
    enum class TypeDto(
        val value: String
    ) : Parcelable {
        /**
         * Gson reads and writes "game" through this name rather than the constant name; unknown
         * type strings deserialize as null, leaving type empty.
         */
        @SerializedName("game")
        GAME("game"),
        @SerializedName("app")
        APP("app")
    }
}
