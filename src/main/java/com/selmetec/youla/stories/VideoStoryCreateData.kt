/*
 * Creation data for a story whose content is a video file, passed to StoryCreateData with the
 * fixed value 2 plus attach and user data; the preview is taken from previewFile.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.models.video.RenderVideoParams
import com.selmetec.youla.stories.models.createparams.CreateStoryAttachParams

import java.io.File

data class VideoStoryCreateData(
        val content: File,
        override val attachType: Int,
        override val attachParams: CreateStoryAttachParams,
        override val userId: String,
        val background: File,
        val previewFile: File,
        val videoParams: RenderVideoParams
) : StoryCreateData(2, content, attachType, attachParams, userId) {
    override val preview: File
        get() = previewFile

    /**
     * Removes the background, preview and content files from disk; the Boolean results of
     * File.delete are not checked.
     */
    override fun clear() {
        background.delete()
        previewFile.delete()
        content.delete()
    }
}
