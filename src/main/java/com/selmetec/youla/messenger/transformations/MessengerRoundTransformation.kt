/*
 * Picasso Transformation that crops a bitmap to a centered circle with a 1dp border in the
 * black_10 color. It makes the source mutable and strokes the circle onto it. It then fills the
 * same circle on a new transparent bitmap shaded by that bordered source, so the border's inner
 * half shows at the edge.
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
import com.selmetec.youla.utils.dpToPxF
import com.squareup.picasso.Transformation

import kotlin.math.min

internal class MessengerRoundTransformation(context: Context): Transformation {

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

        path.init(newBitmap.width.toFloat(), newBitmap.height.toFloat())

        srcCanvas.drawPath(path, borderPaint)

        pathPaint.shader = BitmapShader(newSource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawPath(path, pathPaint)

        // Clearing the shader drops the paint's reference to newSource, which is recycled on the
        // next line.
        pathPaint.shader = null
        newSource.recycle()
        return newBitmap
    }

    /**
     * A constant key is enough because the circle depends only on the bitmap's own size.
     */
    override fun key(): String = "MessengerRoundTransformation"

    private fun Path.init(width: Float, height: Float) {
        reset()
        // The diameter equals the shorter side: a 100x60 bitmap gets radius 30 at center (50, 30),
        // which leaves 20px strips on the left and right transparent.
        val radius = min(height, width) / 2
        addCircle(width / 2, height / 2, radius, Path.Direction.CW)
    }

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
