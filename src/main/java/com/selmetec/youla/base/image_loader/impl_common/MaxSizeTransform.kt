package com.selmetec.youla.base.image_loader.impl_common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.max

data class MaxSizeTransform(val maxSize: Int) : ImageLoaderTransform {

    override val key: String = "maxSize_$maxSize"

    override fun transform(source: Bitmap, outputWidth: Int, outputHeight: Int, bitmapFactory: ImageLoaderTransform.BitmapFactory): Bitmap {
        // When neither side exceeds maxSize, the source itself is returned and no bitmap is made.
        return if (source.width <= maxSize && source.height <= maxSize) {
            source
        } else {
            val transformed: Bitmap = bitmapFactory.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(transformed)

            // For a 2000x1000 source with maxSize 500, ratio is 0.25 and the image is drawn at
            // 500x250 in the top-left corner. Any part of the output bitmap outside that area
            // stays unpainted.
            val srcMaxSide = max(source.width, source.height).toFloat()
            val ratio = maxSize / srcMaxSide
            val srcWidth = source.width * ratio
            val srcHeight = source.height * ratio

            canvas.drawBitmap(
                source,
                Rect(0, 0, source.width, source.height),
                Rect(0, 0, srcWidth.toInt(), srcHeight.toInt()),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            )
            transformed
        }
    }
}
