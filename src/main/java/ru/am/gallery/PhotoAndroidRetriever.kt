/*
 * Loads images from the external MediaStore as PhotoRecord values, newest first by date added.
 * getAll runs one query for id, bucket id, bucket name and file path, then walks the cursor row by
 * row and closes it through use. The private Cursor extensions look up each column by name, so
 * reads do not depend on the order of the projection.
 */
package ru.am.gallery

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import kotlin.io.use

class PhotoAndroidRetriever(private val context: Context) :
        PhotoRetriever {
    override fun getAll(): List<PhotoRecord> {
        val columns = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA
        )

        val photoList = ArrayList<PhotoRecord>()

        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC").use {
            if (it.moveToFirst()) {
                do {
                    val path = it.getString(MediaStore.Images.Media.DATA)
                    // Rows without a usable file path are skipped, so the result can be shorter
                    // than the cursor.
                    if (path != null && path.isNotBlank()) {
                        val id = it.getLong(MediaStore.Images.Media._ID)
                        val uri = Uri.fromFile(File(path))
                        val bucketId = it.getString(MediaStore.Images.Media.BUCKET_ID)
                        // A missing bucket name becomes an empty string.
                        val bucketName = it.getString(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ?: ""
                        photoList.add(PhotoRecord(id, uri, bucketId, bucketName))
                    }
                } while (it.moveToNext())
            }
        }

        return photoList
    }

    private fun Cursor.getString(columnName: String) = getString(getColumnIndex(columnName))

    private fun Cursor.getLong(columnName: String) = getLong(getColumnIndex(columnName))
}
