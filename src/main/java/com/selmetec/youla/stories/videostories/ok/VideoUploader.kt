/*
 * Declares one upload operation that takes a local file path, a target URL and a listener, and may
 * throw IOException.
 */
package com.selmetec.youla.stories.videostories.ok

import com.selmetec.youla.interfaces.VideoUploadListener
import java.io.IOException

interface VideoUploader {
    @Throws(IOException::class)
    fun upload(
        filePath: String,
        url: String,
        listener: VideoUploadListener
    )
}
