/*
 * Picasso transformation that clips a bitmap to a rounded rectangle of the same size, with the
 * corner radius given in dp. The source bitmap is painted through a shader onto a new bitmap, and
 * then the source is recycled so that only the copy is returned.
 */
package com.selmetec.youla.theme_settings.presentation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.selmetec.youla.utils.dpToPxF
import com.selmetec.youla.utils.ktx.nonNullConfig
import com.squareup.picasso.Transformation

class StrokeRoundTransformation(private val radiusDp: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        // Keeps the source's width, height and config, so the image is not scaled.
        val result = Bitmap.createBitmap(width, height, source.nonNullConfig)
        val canvas = Canvas(result)
        val paint = Paint().apply {
            // The clamp mode has no visible effect, because the rectangle exactly covers the
            // bitmap.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        canvas.drawRoundRect(
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ), radiusDp.dpToPxF, radiusDp.dpToPxF, paint
        )

        // Picasso requires recycling the source whenever a different bitmap is returned.
        source.recycle()

        return result
    }

    /**
     * The key includes the radius, so cached results for different radii are kept apart.
     */
    override fun key(): String = "StrokeRoundTransformation(radiusDp=$radiusDp)"

}
