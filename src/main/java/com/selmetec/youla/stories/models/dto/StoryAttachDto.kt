/*
 * Gson model of a story's attachment as the server returns it, with every field nullable.
 */
package com.selmetec.youla.stories.models.dto

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * action and data stay raw JsonElement, so any JSON shape decodes without a typed model.
 */
@Keep
class StoryAttachDto(
        @SerializedName("type") val type: Int?,
        @SerializedName("action") val action: JsonElement?,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("data") val data: JsonElement?
)
