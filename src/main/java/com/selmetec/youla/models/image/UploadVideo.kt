/*
 * An UploadMedia case with an id, a file, an upload URL and a video id.
 */
package com.selmetec.youla.models.image

import java.io.File

class UploadVideo(
        val id: String,
        val file: File,
        val uploadUrl: String,
        val videoId: Long): UploadMedia()
