/*
 * Two file helpers: recursive deletion with a keep-list, and rewriting an image so its pixels
 * follow its EXIF orientation. normalizeRotation builds a rotation matrix from the orientation tag
 * and decodes the image through FileUtils. It draws a rotated copy, compresses it as JPEG at full
 * quality into a temp file in the same directory, and renames that file over the original. Any
 * exception leaves the file as it was and returns it unchanged.
 */
package com.selmetec.youla.base.utils.ktx

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import com.selmetec.youla.base.utils.FileUtils
import java.io.File
import java.io.FileOutputStream

// Deletes this file or directory recursively, except the kept paths; returns whether it was fully cleared.
fun File.clear(filesToKeep: Collection<String> = emptyList()): Boolean {
    var isCleared = true
    listFiles()?.forEach { file ->
        if (filesToKeep.contains(file.toString()) || !file.clear(filesToKeep)) {
            isCleared = false
        }
    }
    // A plain file has no listing, so it reaches this point as cleared and is deleted; the result
    // of delete() is ignored.
    if (isCleared) delete()
    return isCleared
}

fun File.normalizeRotation(): File {
    return try {
        val exif = ExifInterface(path)
        val rotationInDegrees: Float
        val matrix = Matrix()
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotationInDegrees = 90f
                matrix.postRotate(rotationInDegrees)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotationInDegrees = 180f
                matrix.postRotate(rotationInDegrees)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotationInDegrees = 270f
                matrix.postRotate(rotationInDegrees)
            }
            else -> {
            }
        }
        val source = FileUtils.getBitmapFromFile(path)
        val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)

        val tmp = File.createTempFile("rotate", null, absoluteFile.parentFile)
        try {
            val written = FileOutputStream(tmp).use { fos ->
                val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, BITMAP_COMPRESS_QUALITY, fos)
                fos.flush()
                compressed
            }
            // If the rename fails, the finally block removes the temp file and the original stays
            // untouched.
            if (written) tmp.renameTo(this)
        } finally {
            tmp.delete()
        }
        source.recycle()
        bitmap.recycle()
        this
    } catch (e: Exception) {
        this
    }
}

const val BITMAP_COMPRESS_QUALITY = 100
