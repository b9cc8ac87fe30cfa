/*
 * One picked file with its MIME type and its origin.
 */
package com.selmetec.youla.media_picker

import java.io.File

data class MediaPickerSingleResponse(
        val file: File,
        val mimeType: MimeType,
        val mediaSource: MediaSource
) : MediaPickerResponse()
