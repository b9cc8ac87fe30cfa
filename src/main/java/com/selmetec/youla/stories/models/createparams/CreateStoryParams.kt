/*
 * Request body for creating a story, pairing its content and attachment with their type codes.
 */
package com.selmetec.youla.stories.models.createparams

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that contentType equals content.getType() or attachType equals
 * attach.getType(), so callers must set them to match.
 */
@Keep
class CreateStoryParams(
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("content") val content: CreateStoryContentParams,
        @SerializedName("attachment_type") val attachType: Int,
        @SerializedName("attachment") val attach: CreateStoryAttachParams
)
