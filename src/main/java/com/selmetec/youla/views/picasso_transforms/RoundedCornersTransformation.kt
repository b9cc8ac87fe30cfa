package com.selmetec.youla.views.picasso_transforms

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * A [Transformation] that rounds the chosen corners of a [Bitmap] with one radius and leaves the
 * others square. Made by [Builder]; with no corner chosen the bitmap keeps its square corners.
 */
class RoundedCornersTransformation private constructor(
    private val radius: Float,
    private val topLeft: Boolean,
    private val topRight: Boolean,
    private val bottomLeft: Boolean,
    private val bottomRight: Boolean
) : Transformation {

    override fun transform(source: Bitmap): Bitmap =
        roundCorners(source, radius, topLeft, topRight, bottomLeft, bottomRight)

    override fun key(): String =
        "RoundedCornersTransformation(radius=$radius, $topLeft, $topRight, $bottomLeft, $bottomRight)"

    class Builder {
        private var radius = 0f
        private var topLeft = false
        private var topRight = false

        fun withRadius(radius: Int): Builder = apply { this.radius = radius.toFloat() }

        fun withTopLeftCorner(): Builder = apply { topLeft = true }

        fun withTopRightCorner(): Builder = apply { topRight = true }

        fun build(): RoundedCornersTransformation =
            RoundedCornersTransformation(radius, topLeft, topRight, false, false)
    }
}

/**
 * Draws [source] into a new bitmap of the same size through a rounded rect; corners not chosen are
 * filled back in square. Recycles [source], as Picasso requires when a new bitmap is returned.
 */
internal fun roundCorners(
    source: Bitmap,
    radius: Float,
    topLeft: Boolean = true,
    topRight: Boolean = true,
    bottomLeft: Boolean = true,
    bottomRight: Boolean = true
): Bitmap {
    val width = source.width
    val height = source.height
    val result = Bitmap.createBitmap(width, height, source.config ?: Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    val canvas = Canvas(result)
    canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
    // Square corners: cover the rounded ones that were not asked for.
    if (!topLeft) canvas.drawRect(0f, 0f, radius, radius, paint)
    if (!topRight) canvas.drawRect(width - radius, 0f, width.toFloat(), radius, paint)
    if (!bottomLeft) canvas.drawRect(0f, height - radius, radius, height.toFloat(), paint)
    if (!bottomRight) canvas.drawRect(width - radius, height - radius, width.toFloat(), height.toFloat(), paint)
    source.recycle()
    return result
}
