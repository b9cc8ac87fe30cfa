/*
 * Converts WEBP images to JPEG in the app cache directory by decoding with BitmapFactory and
 * re-encoding at quality 90.
 */
package com.selmetec.youla.features.media_uploader.converters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

class WebpToJpegConverter : ImageFormatConverter {
    
    /**
     * Only the exact string "image/webp" matches.
     */
    override fun canHandle(mimeType: String): Boolean {
        return mimeType == "image/webp"
    }

    override fun convertToJpeg(file: File, context: Context): File {
        // "photo.webp" becomes cacheDir/photo.jpg, replacing any earlier file with that name.
        val outputFile = File(context.cacheDir, "${file.nameWithoutExtension}.jpg")
        
        // A null from BitmapFactory means the file could not be decoded and is reported as an
        // IllegalArgumentException.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            ?: throw IllegalArgumentException("Unable to decode WEBP file: ${file.absolutePath}")

        FileOutputStream(outputFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        
        return outputFile
    }
}
