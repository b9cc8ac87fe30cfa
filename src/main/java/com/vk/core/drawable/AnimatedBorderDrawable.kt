/*
 * Draws a rounded-rectangle border into an offscreen bitmap and animates it with a dash effect, so
 * the visible stroke shrinks from perimeter * (1 - percent) down to zero as a ValueAnimator runs.
 * start() sizes the bitmap to the current bounds and builds the animator and its listeners. Each
 * animator update stores progress, rebuilds borderPath and invalidates. draw() then clears the
 * bitmap, strokes the path with a dash whose gap is progress, and copies the bitmap onto the
 * target canvas. The started flag is set and cleared by the animator callbacks and gates drawing,
 * so nothing appears before the animation starts or after it ends.
 */
package com.vk.core.drawable

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.FloatRange

class AnimatedBorderDrawable(
    private val context: Context
) : Drawable() {

    /**
     * How far each side of bounds is pulled in before the path is built; it is set only through
     * borderWidth.
     */
    private var inset = 0f

    private var animator: Animator? = null
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null

    private var progress = 0f
    private var started = false

    private val borderRect = RectF()
    private val borderPath = Path()

    val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    /**
     * The stroke width applied and stored is always twice the given value, so reading borderWidth
     * returns the doubled value; the inset is the value itself at density 2 or more and twice the
     * value below that. Example: 1 at density 3 gives inset 1 and stroke 2, while 1 at density 1.5
     * gives inset 2 and stroke 2.
     */
    var borderWidth: Float = 1f
        set(value) {
            val (insetValue, widthValue) = if (context.resources.displayMetrics.density >= 2f) {
                value to 2 * value
            } else {
                2 * value to 2 * value
            }
            inset = insetValue
            borderPaint.strokeWidth = widthValue
            field = widthValue
        }
    var cornerRadius = 0f
    var duration = DEFAULT_DURATION
    var interpolator: Interpolator = LinearInterpolator()

    val isStarted get() = started

    /**
     * Starts on the top edge at rect.right / 2 and runs left along the top, down the left side,
     * across the bottom and up the right side, joining each straight edge with a 90-degree arc of
     * radius cornerRadius. It only appends to borderPath, which draw() resets after each use, so
     * it has to run again before every draw.
     */
    private fun updatePath() {
        val rect = insetBounds
        val radius = cornerRadius
        borderPath.apply {
            moveTo(rect.right / 2, rect.top)
            lineTo(rect.left + radius, rect.top)
            borderRect.set(rect.left, rect.top, rect.left + 2 * radius, rect.top + 2 * radius)
            arcTo(borderRect, -90f, -90f, false)
            lineTo(rect.left, rect.bottom - radius)
            borderRect.set(rect.left, rect.bottom - 2 * radius, rect.left + 2 * radius, rect.bottom)
            arcTo(borderRect, -180f, -90f, false)
            lineTo(rect.right - radius, rect.bottom)
            borderRect.set(
                rect.right - 2 * radius,
                rect.bottom - 2 * radius,
                rect.right,
                rect.bottom
            )
            arcTo(borderRect, 90f, -90f)
            lineTo(rect.right, rect.top + radius)
            borderRect.set(
                rect.right - 2 * radius,
                rect.top,
                rect.right,
                rect.top + 2 * radius
            )
            arcTo(borderRect, 0f, -90f)
            lineTo(rect.right / 2, rect.top)
        }
    }

    /**
     * Builds a fresh RectF from the current bounds on every access, so the path and perimeter
     * follow any change to the bounds.
     */
    private val insetBounds: RectF
        get() = RectF(bounds).apply {
            inset(inset, inset)
        }

    /**
     * Straight edges plus four quarter arcs give 2 * (width + height - 4r) + 2πr. Example: 100x50
     * with r = 10 gives 2 * (150 - 40) + 62.8 ≈ 282.8.
     */
    private val perimeter: Float
        get() {
            val rect = insetBounds
            val radius = cornerRadius
            return (2f * (Math.PI * radius + rect.width() + rect.height() - 4 * radius)).toFloat()
        }

    override fun draw(canvas: Canvas) {
        // Skips drawing outside a running animation, and also before start() has created the
        // bitmap and its canvas.
        if (!started) return
        val bitmap = bitmap ?: return
        val bitmapCanvas = this.canvas ?: return
        // Clears the previous frame so the shrinking stroke leaves no old pixels behind.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Dash pattern: drawn length is perimeter - progress, the gap is progress
        borderPaint.pathEffect = DashPathEffect(floatArrayOf(perimeter - progress, progress), 0f)
        bitmapCanvas.drawPath(borderPath, borderPaint)
        // The reset is needed because updatePath appends; the next animator update rebuilds the
        // path.
        borderPath.reset()
        // Copies the bitmap 1:1 over the drawable's bounds.
        canvas.drawBitmap(bitmap, bounds, bounds, borderPaint)
    }

    /**
     * percent picks the starting point: the animator runs from perimeter * percent to perimeter
     * over (1 - percent) of duration. Example: 0.5 with the default 3500 ms starts half-gapped and
     * runs for 1750 ms. A running animation is ended first. The bitmap takes the current bounds,
     * so bounds must be non-empty, otherwise Bitmap.createBitmap throws IllegalArgumentException.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Throws(IllegalArgumentException::class)
    fun start(
        @FloatRange(from = 0.0, to = 1.0) percent: Float = 0f
    ) {
        if (started) stop()
        bitmap = Bitmap.createBitmap(
            bounds.width(),
            bounds.height(),
            Bitmap.Config.ARGB_8888
        ).also { canvas = Canvas(it) }
        animator = ValueAnimator.ofFloat(perimeter * percent, perimeter).apply {
            interpolator = this@AnimatedBorderDrawable.interpolator
            // Every frame stores the animated gap length, rebuilds the path and requests a redraw.
            addUpdateListener(
                AnimatedBorderUpdateListener(
                    animator = this,
                    callback = {
                        progress = it
                        updatePath()
                        invalidateSelf()
                    }
                )
            )
            duration = ((1f - percent) * this@AnimatedBorderDrawable.duration).toLong()
            // started mirrors the animator's lifecycle; both end and cancel clear it, so a
            // finished border stops drawing entirely.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    started = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    started = false
                }

                override fun onAnimationStart(animation: Animator) {
                    started = true
                }
            })
            start()
        }
    }

    /**
     * Animator.end() jumps to the final value and fires onAnimationEnd, which clears started.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun stop() = animator?.end()

    /**
     * Always reports translucent; alpha and color filter requests are ignored.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    companion object {
        const val DEFAULT_DURATION = 3500L
    }
}
