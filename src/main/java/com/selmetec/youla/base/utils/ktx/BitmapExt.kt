/*
 * Bitmap helpers that estimate a downsampling factor by comparing the decoded size with the native
 * heap size, detect tall photos by aspect ratio, and write a bitmap to a uniquely named temporary
 * file in the app cache.
 */
package com.selmetec.youla.base.utils.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Debug
import androidx.annotation.IntRange
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlin.math.ceil

const val RATIO_4_TO_3 = 1.32f

/**
 * Any config not matched here, including RGBA_F16 below API 26, counts as 1 byte per pixel.
 */
private fun bytesPerPixel(config: Bitmap.Config): Int {
    var bytesPerPixel = 1
    when (config) {
        Bitmap.Config.ALPHA_8 -> bytesPerPixel = 1
        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> bytesPerPixel = 2
        Bitmap.Config.ARGB_8888 -> bytesPerPixel = 4
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
            bytesPerPixel = 8
        }
    }
    return bytesPerPixel
}

fun BitmapFactory.Options.calculateInSampleSize(): Int {
    val maxAllowedMemory = Debug.getNativeHeapSize().toDouble()
    val byteCount = outWidth * outHeight * bytesPerPixel(inPreferredConfig)
    // The ratio is rounded up: e.g. 4000x3000 at ARGB_8888 is 48,000,000 bytes, which against a
    // 32,000,000-byte heap gives ceil(1.5) = 2.
    return ceil(byteCount / maxAllowedMemory).toInt()
}

fun BitmapFactory.Options.isVerticalPhoto(): Boolean {
    // A zero width yields false without dividing; e.g. a width of 3000 and a height of 4000 gives
    // 1.333, which is above 1.32, so the photo counts as vertical.
    return outWidth.takeIf { it != 0 }?.let {
        outHeight.toFloat() / it.toFloat() > RATIO_4_TO_3
    } == true
}

val Bitmap.nonNullConfig: Bitmap.Config
    inline get() = config ?: Bitmap.Config.ARGB_8888

@SuppressLint("NewApi")
@Throws(IOException::class)
fun Bitmap.toTempFile(
    context: Context,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    @IntRange(from = 0, to = 100) quality: Int = 100
): File {
    val fileName = UUID.randomUUID().toString()
    val ext = when (compressFormat) {
        Bitmap.CompressFormat.JPEG -> "jpg"
        Bitmap.CompressFormat.PNG -> "png"
        Bitmap.CompressFormat.WEBP -> "webp"
        Bitmap.CompressFormat.WEBP_LOSSY -> "webp"
        Bitmap.CompressFormat.WEBP_LOSSLESS -> "webp"
    }
    // The random UUID name avoids collisions; the file is scheduled for deletion at JVM exit, and
    // the stream is closed once compression finishes.
    return File.createTempFile(fileName, ".%s".format(ext), context.cacheDir).apply {
        deleteOnExit()
        outputStream().use {
            compress(compressFormat, quality, it)
        }
    }
}
