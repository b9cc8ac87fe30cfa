/*
 * Picasso Transformation that crops a bitmap to a rectangle with four separately set corner radii
 * and adds a 1dp border in the black_10 color. transform makes the source mutable and strokes the
 * border onto it. It then fills the rounded path on a new transparent ARGB_8888 bitmap, using the
 * bordered source as the shader.
 */
package com.selmetec.youla.messenger.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader

import androidx.core.content.res.ResourcesCompat

import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.util.initRoundRect
import com.selmetec.youla.utils.dpToPxF
import com.squareup.picasso.Transformation

internal class MessengerRectTransformation(
    private val leftBottomRadius: Int,
    private val leftTopRadius: Int,
    private val rightBottomRadius: Int,
    private val rightTopRadius: Int,
    context: Context
) : Transformation {

    private val borderPaint: Paint = Paint()
    private val pathPaint: Paint = Paint()
    private val path = Path()

    init {
        borderPaint.color = ResourcesCompat.getColor(context.resources, R.color.black_10, context.theme)
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 1.dpToPxF

        pathPaint.isAntiAlias = true
    }

    override fun transform(source: Bitmap): Bitmap {
        val newSource = source.copyIfNeeded()
        val srcCanvas = Canvas(newSource)

        val newBitmap = Bitmap.createBitmap(newSource.width, newSource.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)

        path.initRoundRect(
            newBitmap.width,
            newBitmap.height,
            leftBottomRadius,
            leftTopRadius,
            rightBottomRadius,
            rightTopRadius
        )
        // The border is drawn onto the source before the shader is built from it, so the fill
        // copies the border too. The stroke is centered on the path, so its outer half falls
        // outside the fill and is dropped.
        srcCanvas.drawPath(path, borderPaint)

        pathPaint.shader = BitmapShader(newSource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawPath(path, pathPaint)

        newSource.recycle()
        return newBitmap
    }


    /**
     * The key includes all four radii, so Picasso caches each radius combination separately.
     */
    override fun key(): String =
        "MessengerRectTransformation $leftBottomRadius $leftTopRadius $rightBottomRadius $rightTopRadius"

    /**
     * Canvas needs a mutable bitmap, so an immutable source is copied. The original is recycled
     * because Picasso expects its input to be recycled when a different bitmap is returned.
     */
    private fun Bitmap.copyIfNeeded(): Bitmap {
        return if (isMutable) {
            this
        } else {
            val copyBitmap: Bitmap = copy(config, true)
            this.recycle()
            copyBitmap
        }
    }
}
