/*
 * Picasso transformation that tints a bitmap darker and then blurs it. transform draws the source
 * onto a new ARGB_8888 bitmap through a SRC_ATOP color filter, recycles the source, and returns
 * whatever addBlur produces. The key is a fixed string, so Picasso caches the output of every
 * instance under the same key.
 */
package com.selmetec.youla.views.picasso_transforms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.renderscript.RSRuntimeException
import com.selmetec.youla.R
import com.selmetec.youla.utils.BitmapBlurUtils
import com.squareup.picasso.Transformation

class BlurWithDarkTransform(private val context: Context) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val target = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)

        val paint = Paint().apply {
            // SRC_ATOP lays the color only over the source's opaque pixels, so transparent areas
            // stay transparent.
            colorFilter = PorterDuffColorFilter(context.getColor(R.color.price_recognition_black_36), PorterDuff.Mode.SRC_ATOP)
            isAntiAlias = true
        }
        canvas.drawBitmap(source, 0f, 0f, paint)

        val result = addBlur(target)

        // The source has already been copied into target, so it can be released before returning.
        source.recycle()

        return result
    }

    /**
     * Блюрит изображение через RenderScript, при ошибке — программно.
     */
    private fun addBlur(result: Bitmap) =
        try {
            val blurredBitmap = result
            val blurRadius = 25
            BitmapBlurUtils.rsBlur(context, blurredBitmap, blurRadius)
        } catch (e: RSRuntimeException) {
            // The fallback uses the same radius of 25 as the RenderScript path.
            BitmapBlurUtils.fastBlur(result, 25, true)
        }

    override fun key(): String {
        return "BlurWithDarkTransform"
    }
}
