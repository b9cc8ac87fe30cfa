/*
 * Draws the source into a new ARGB_8888 bitmap at the output size, clipped to a rounded rectangle.
 * It can then stroke a border along that outline. Equality and hashing are written by hand because
 * the radii are held in an array.
 */
package com.selmetec.youla.base.image_loader.impl_common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.annotation.Px

data class CornersTransform(
    val corners: FloatArray,
    @Px val borderSize: Int,
    @ColorInt val borderColor: Int
) : ImageLoaderTransform {

    /**
     * The key lists every radius, then the border size and color, so transforms with different
     * corners get different keys.
     */
    override val key: String = "corners_${corners.joinToString(",")}_$borderSize" + "_$borderColor"

    override fun transform(source: Bitmap, outputWidth: Int, outputHeight: Int, bitmapFactory: ImageLoaderTransform.BitmapFactory): Bitmap {
        val transformed = bitmapFactory.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(transformed)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val clipPath = Path().apply {
            // addRoundRect reads eight values, an x and y radius per corner, starting at top-left
            // and going clockwise.
            addRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), corners, Path.Direction.CCW)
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
            // The stroke is centred on the path and the clip cuts off its outer half, so doubling
            // the width leaves borderSize pixels visible.
            paint.strokeWidth = borderSize * 2f
            paint.style = Paint.Style.STROKE
            canvas.drawPath(clipPath, paint)
        }

        return transformed
    }

    // Compares the corner radii by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CornersTransform

        if (!corners.contentEquals(other.corners)) return false
        if (borderSize != other.borderSize) return false
        if (borderColor != other.borderColor) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode matches contentEquals in equals, so equal transforms hash alike.
        var result = corners.contentHashCode()
        result = 31 * result + borderSize
        result = 31 * result + borderColor
        result = 31 * result + key.hashCode()
        return result
    }
}
