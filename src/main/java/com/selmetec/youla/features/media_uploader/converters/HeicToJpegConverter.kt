/*
 * Converts HEIC images to JPEG files in the app cache directory and writes them at quality 90. It
 * decodes with ImageDecoder on API 28 and above and with BitmapFactory below that.
 */
package com.selmetec.youla.features.media_uploader.converters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileOutputStream

class HeicToJpegConverter : ImageFormatConverter {
    
    /**
     * This is an exact string match, so "image/HEIC" or "image/heif" is not handled.
     */
    override fun canHandle(mimeType: String): Boolean {
        return mimeType == "image/heic"
    }

    override fun convertToJpeg(file: File, context: Context): File {
        // The source base name is kept, so "IMG_1.heic" becomes cacheDir/IMG_1.jpg and replaces
        // any existing file with that name.
        val outputFile = File(context.cacheDir, "${file.nameWithoutExtension}.jpg")

        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, Uri.fromFile(file))
            ImageDecoder.decodeBitmap(source)
        } else {
            // BitmapFactory returns null when it cannot decode, and that null becomes an
            // IllegalArgumentException. The ImageDecoder branch throws its own exception instead.
            BitmapFactory.decodeFile(file.absolutePath)
                ?: throw IllegalArgumentException("Unable to decode HEIC file: ${file.absolutePath}")
        }

        // use closes the stream even if compress throws.
        FileOutputStream(outputFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        
        return outputFile
    }
}
