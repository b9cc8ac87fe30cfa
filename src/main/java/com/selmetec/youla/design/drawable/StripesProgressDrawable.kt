/*
 * Draws slanted firstColor stripes over a secondColor fill, clipped to a rounded rectangle.
 * onBoundsChange rebuilds that clip path. draw then clips, fills, and lays stripes from the left
 * edge. Before any bounds are set the path is empty and nothing shows.
 */
package com.selmetec.youla.design.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF

class StripesProgressDrawable(
    @ColorInt private val firstColor: Int,
    @ColorInt private val secondColor: Int
) : Drawable() {

    private val cornerRadius: Float by lazy { computeCornerRadius() }
    private val stripeWidth: Int by lazy { computeStripeWidth() }
    private val stripeGap: Int by lazy { computeStripeGap() }
    private val path: Path by lazy { createPath() }
    private val firstPaint: Paint by lazy { createFirstPaint() }
    private val secondPaint: Paint by lazy { createSecondPaint() }

    private fun computeCornerRadius(): Float = 4.dpToPxF

    private fun computeStripeWidth(): Int = 8.dpToPx

    private fun computeStripeGap(): Int = 12.dpToPx

    private fun createPath(): Path = Path()

    private fun createFirstPaint(): Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = firstColor
    }

    private fun createSecondPaint(): Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = secondColor
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        // The clip is set before drawStripes translates, so it stays in the same absolute
        // coordinates as the bounds it was built from.
        canvas.clipPath(path)
        canvas.drawPaint(secondPaint)
        drawStripes(canvas)
        canvas.restoreToCount(saveCount)
    }

    private fun drawStripes(canvas: Canvas) {
        val totalWidth = bounds.width()
        val height = bounds.height()
        val saveCount = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        var x = 0F
        // Stripes repeat every stripeWidth + stripeGap pixels. At density 1 that is 8 + 12 = 20,
        // so a width of 90 draws stripes at x = 0, 20, 40, 60 and 80. The last stripe reaches 96
        // and is cut off by the clip.
        while (x < totalWidth) {
            drawStripe(canvas, x, stripeWidth, height, firstPaint)

            x += stripeWidth + stripeGap
        }
        canvas.restoreToCount(saveCount)
    }

    private fun drawStripe(
        canvas: Canvas,
        x: Float,
        width: Int,
        height: Int,
        paint: Paint
    ) {
        val path = Path()

        // The top edge runs from x + width to x + 2·width and the bottom edge from x to x + width.
        // Each stripe is therefore a parallelogram two widths across, with its top shifted one
        // width right. For width 8 at x 0, that covers 8..16 on top and 0..8 at the bottom.
        path.moveTo(x + width, 0f) // start

        path.lineTo(x + width * 2, 0f) // right

        path.lineTo(x + width, height.toFloat()) // bottom

        path.lineTo(x, height.toFloat()) // left

        path.lineTo(x + width, 0f) // back to start
        path.close()

        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        firstPaint.alpha = alpha
        secondPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        path.reset()
        path.addRoundRect(RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW)

        super.onBoundsChange(bounds)
    }

}
