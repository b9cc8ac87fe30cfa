/*
 * Decodes image files into bitmaps: a path is decoded with downsampling to limit memory, and a
 * Uri's path is decoded at full size.
 */
package com.selmetec.youla.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.selmetec.youla.base.utils.ktx.calculateInSampleSize

object FileUtils {

    fun getBitmapFromFile(path: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.decodeFile(path, options) // Calculate inSampleSize
        // The first pass decodes no pixels, so the options hold the image dimensions before the
        // sample size is computed.
        options.inSampleSize = options.calculateInSampleSize()

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    fun getBitmapFromFile(uriPath: Uri): Bitmap? = BitmapFactory.decodeFile(uriPath.path)
}
