/*
 * Bitmap helpers: write a bitmap to a temp file in the app cache or in the first external files
 * dir, marked for deletion on exit, with an extension picked from the compress format. Also
 * estimates a sample size from decoded bounds against the native heap size, using bytesPerPixel.
 */
package com.selmetec.youla.utils.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Debug
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.math.ceil

val Bitmap.nonNullConfig get() = config ?: Bitmap.Config.ARGB_8888

@Throws(IOException::class)
fun Bitmap.toTempFile(context: Context,
                      compressFormat: Bitmap.CompressFormat,
                      quality: Int): File {
    val prefix : String = UUID.randomUUID().toString()
    val ext : String = when(compressFormat) {
        Bitmap.CompressFormat.JPEG -> "jpg"
        Bitmap.CompressFormat.PNG -> "png"
        else -> "webp"
    }

    val outputFile = File.createTempFile(prefix, String.format(".%s", ext), context.cacheDir)
    outputFile.deleteOnExit()
    FileOutputStream(outputFile).use {
        compress(compressFormat, quality, it)
    }
    return outputFile
}

@Throws(IOException::class)
fun Bitmap.toPublicTempFile(
        context: Context,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
        folder: String = "share_data"): File {

    val cacheDirs = ContextCompat.getExternalFilesDirs(context, folder)
    // Throws when no external files directory is returned, before any file is created.
    if (cacheDirs.isEmpty()) throw IOException()
    val cacheDir = cacheDirs[0]

    val prefix: String = UUID.randomUUID().toString()
    val ext : String = when(compressFormat) {
        Bitmap.CompressFormat.JPEG -> "jpg"
        Bitmap.CompressFormat.PNG -> "png"
        else -> "webp"
    }
    val outFile = File.createTempFile(prefix, String.format(".%s", ext), cacheDir)
    outFile.deleteOnExit()

    FileOutputStream(outFile).use {
        compress(compressFormat, quality, it)
    }

    return outFile
}

fun BitmapFactory.Options.calculateInSampleSize(): Int {
    val nativeHeapSize: Double = Debug.getNativeHeapSize().toDouble()
    val imageSizeBytes: Int = outWidth * outHeight * inPreferredConfig.bytesPerPixel
    // For 4000 by 3000 at ARGB_8888 that is 48,000,000 bytes. With a 16,000,000 byte native heap
    // the result is 3.
    return ceil(imageSizeBytes / nativeHeapSize).toInt()
}

val Bitmap.Config.bytesPerPixel : Int
    get() = when(this) {
        Bitmap.Config.ARGB_8888 -> 4
        // Any other config counts as 1 byte per pixel.
        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
        else -> 1
    }
