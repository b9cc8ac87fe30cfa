/*
 * Models the media a new story is created with: a photo by id, or a video by id with a preview id
 * and a sound flag.
 */
package com.selmetec.youla.stories.models.createparams

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

sealed class CreateStoryContentParams {
    @Keep
    class PhotoContent(@SerializedName("id") val id: String) : CreateStoryContentParams() {
        override fun getType(): Int = 1
    }

    @Keep
    class VideoContent(
            @SerializedName("is_sound_available") val isSoundAvailable: Boolean,
            @SerializedName("id") val id: String,
            @SerializedName("preview_id") val previewId: String
    ): CreateStoryContentParams() {
        override fun getType(): Int = 2
    }

    /**
     * Gson serializes fields, not methods, so this code travels separately in
     * CreateStoryParams.contentType.
     */
    abstract fun getType(): Int
}
