/*
 * Draws the source into a new ARGB_8888 bitmap at the output size, clipped to an oval. It can then
 * stroke a border along the same oval.
 */
package com.selmetec.youla.base.image_loader.impl_common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.annotation.Px

data class CircleCropTransform(
    @Px val borderSize: Int,
    @ColorInt val borderColor: Int
) : ImageLoaderTransform {

    /**
     * Equal border settings give equal keys, so the key tells transforms apart only by border size
     * and color.
     */
    override val key: String = "circle_crop_${borderSize}_$borderColor"

    override fun transform(source: Bitmap, outputWidth: Int, outputHeight: Int, bitmapFactory: ImageLoaderTransform.BitmapFactory): Bitmap {
        val transformed = bitmapFactory.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(transformed)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val clipPath = Path().apply {
            // The oval fills the whole canvas, so a non-square output gives an ellipse, not a
            // circle.
            addOval(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), Path.Direction.CCW)
        }
        canvas.clipPath(clipPath)
        // The whole source is stretched to the output rectangle, so its aspect ratio is not kept.
        canvas.drawBitmap(
            source,
            Rect(0, 0, source.width, source.height),
            Rect(0, 0, canvas.width, canvas.height),
            paint
        )

        if (borderSize > 0 && borderColor != 0) {
            paint.color = borderColor
            // The stroke is centred on the path, and the active clip cuts off its outer half.
            // Doubling the width leaves a visible border of borderSize pixels inside the shape.
            paint.strokeWidth = borderSize * 2f
            paint.style = Paint.Style.STROKE
            canvas.drawPath(clipPath, paint)
        }

        return transformed
    }
}
