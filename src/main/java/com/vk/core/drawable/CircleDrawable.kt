/*
 * Fills an anti-aliased oval over its bounds with one Paint, treating alpha as a multiplier on the
 * stored color's own alpha. setColor and setAlpha only store values and mark the paint dirty. draw
 * rebuilds the paint color once, just before drawing, so several changes between frames cost one
 * recomputation.
 */
package com.vk.core.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * Drawable which renders circle.
 */
class CircleDrawable @JvmOverloads constructor(color: Int = Color.BLACK): Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = color }
    private val ovalBounds = RectF()
    private var color = color
    private var dirty = false
    private var alpha = 1f

    /**
     * Scales the alpha channel of sourceColor by a 0..1 factor and keeps the red, green and blue
     * of the stored color; e.g. alpha 200 with factor 0.5 gives 100.
     */
    private fun colorWithAlpha(sourceColor: Int, alpha: Float): Int {
        val a = ((Color.alpha(sourceColor) * alpha).roundToInt())
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return Color.argb(a, r, g, b)
    }

    override fun draw(canvas: Canvas) {
        if(dirty) {
            paint.color = colorWithAlpha(color, alpha)
            dirty = false
        }
        canvas.drawOval(ovalBounds, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        ovalBounds.set(bounds)
    }

    override fun setAlpha(alpha: Int) {
        // Maps 0..255 onto 0..1, so 255 leaves the color's own alpha unchanged.
        this.alpha = alpha/255f
        dirty = true
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    fun setColor(color: Int) {
        this.color = color
        dirty = true
        invalidateSelf()
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
