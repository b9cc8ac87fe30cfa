/*
 * Fills its bounds with a rounded rectangle in backgroundColor and draws the image on top, centred
 * at its intrinsic size. setBounds keeps the image's bounds in step with its own. Alpha and colour
 * filter go to both the background paint and the image.
 */
package com.selmetec.youla.design.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.selmetec.youla.base.utils.ktx.lazyNone

/**
 * This drawable draws [image] in the center
 * and draws a background behind the [image]
 */
class ImageWithBackgroundDrawable(
    @ColorInt backgroundColor: Int,
    private val image: Drawable,
    @Px private val cornerSize: Float
) : Drawable() {

    /**
     * The lambda holds on to backgroundColor, which is not stored as a property, until the paint
     * is first used.
     */
    private val paint = lazyNone { createPaint(backgroundColor) }

    private val backgroundPaint: Paint
        get() = paint.value

    private fun createPaint(color: Int): Paint =
        Paint().apply { this.color = color }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            cornerSize,
            cornerSize,
            backgroundPaint
        )
        image.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        image.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        image.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    /**
     * Overriding the four-int form also covers setBounds(Rect), which the framework routes through
     * this method.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        val imageWidth = image.intrinsicWidth
        val imageHeight = image.intrinsicHeight

        // Integer centring: bounds 0..100 and a 24 px image give imageLeft = 38 and right = 62. An
        // image larger than the bounds gets a negative offset and overhangs both sides.
        val imageLeft = left + (right - left - imageWidth) / 2
        val imageTop = top + (bottom - top - imageHeight) / 2

        image.setBounds(
            imageLeft,
            imageTop,
            imageLeft + imageWidth,
            imageTop + imageHeight
        )
    }
}
