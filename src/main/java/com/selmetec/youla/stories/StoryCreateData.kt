/*
 * Sealed base for the data needed to publish a story; StoriesUploader handles its photo and video
 * subtypes.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.stories.models.createparams.CreateStoryAttachParams

import java.io.File

sealed class StoryCreateData(
        val contentType: Int,
        content: File,
        open val attachType: Int,
        open val attachParams: CreateStoryAttachParams,
        open val userId: String
) {
    /**
     * StoriesUploader sets this once the local story is created, before any step reads it.
     */
    lateinit var groupId: String

    abstract fun clear()

    abstract val preview: File
}
