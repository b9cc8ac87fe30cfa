/*
 * Response for a single pick: one file and its MIME type.
 */
package com.selmetec.youla.image_picker

import java.io.File

data class ImagePickerSingleResponse
(
    val file: File,
    val mimeType: com.selmetec.youla.media_picker.MimeType
)
    : ImagePickerResponse()
