/*
 * Defines a bitmap transform with a key naming its settings, plus a factory the transform uses for
 * output bitmaps.
 */
package com.selmetec.youla.base.image_loader.impl_common

import android.graphics.Bitmap
import androidx.annotation.Px

interface ImageLoaderTransform {
    val key: String
    fun transform(source: Bitmap, @Px outputWidth: Int, @Px outputHeight: Int, bitmapFactory: BitmapFactory): Bitmap

    interface BitmapFactory {
        fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
    }
}
