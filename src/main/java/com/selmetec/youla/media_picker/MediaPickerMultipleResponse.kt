/*
 * Response holding the files and their MIME types from one multiple-image pick.
 */
package com.selmetec.youla.media_picker

import java.io.File

data class MediaPickerMultipleResponse(
    val files: List<File>,
    val mimeTypes: List<MimeType>
) : MediaPickerResponse()
