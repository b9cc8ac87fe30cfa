/*
 * Gson model of one story as the server returns it, with its status and an optional attachment.
 */
package com.selmetec.youla.stories.models.dto

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * content stays an untyped JsonObject, so any object shape decodes, and viewsCount is nullable
 * text rather than a number.
 */
@Keep
class StoryDto(
        @SerializedName("id") val id: String,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("content") val content: JsonObject,
        @SerializedName("attachment") val attachment: StoryAttachDto?,
        @SerializedName("views_count") val viewsCount: String?,
        @SerializedName("is_blocked") val isBlocked: Boolean,
        @SerializedName("status") val status: Int,
        @SerializedName("status_text") val statusText: String
)
