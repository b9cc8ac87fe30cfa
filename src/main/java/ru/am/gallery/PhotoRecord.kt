/*
 * Holds one image's MediaStore id, file Uri, and bucket id and name.
 */
package ru.am.gallery

import android.net.Uri

data class PhotoRecord(
        val id: Long,
        val uri: Uri,
        val bucketId: String,
        val bucketName: String
)
