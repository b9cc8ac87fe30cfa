/*
 * Squares the source from its centre, paints that square through a bitmap shader as a filled
 * circle on a new bitmap of the same size, then strokes the border over it when one is set.
 */
package com.selmetec.youla.views.picasso_transforms

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * A [Transformation] that crops a [Bitmap] to its largest centred circle, with an optional ring of
 * [borderWidth] pixels in [borderColor] drawn inside the edge.
 */
class CircleTransform @JvmOverloads constructor(
    private val borderColor: Int = 0,
    private val borderWidth: Int = 0
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Crops the centred square: for 300×200 the size is 200 and the offsets are (50, 0). A
        // source that is already square can come back as the same object, so it is recycled here
        // only when a new bitmap was made.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        if (squared !== source) {
            source.recycle()
        }
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth.toFloat()
            }
            // A stroke is centred on its path, so drawing at radius − borderWidth/2 keeps the
            // whole ring inside the edge. With size 100 and width 4, the ring is drawn at 48 and
            // covers 46 to 50.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint)
        }
        // Picasso expects the input to be recycled when a different bitmap is returned; squared
        // may be the source itself.
        squared.recycle()
        return result
    }

    /**
     * Both parameters are in the cache key, so the same image with another border is cached
     * separately.
     */
    override fun key(): String = "CircleTransform(borderColor=$borderColor, borderWidth=$borderWidth)"
}
