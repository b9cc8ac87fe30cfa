/*
 * Response for a multiple pick, holding a list of files and a list of MIME types.
 */
package com.selmetec.youla.image_picker

import com.selmetec.youla.media_picker.MimeType
import java.io.File

data class ImagePickerMultipleResponse(
    val files: List<File>, val mimeTypes: List<MimeType>
) : ImagePickerResponse()
