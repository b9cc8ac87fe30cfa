/*
 * Draws a spinner as a rotating arc whose two ends chase each other. An Animation started on the
 * host view calls updateRing on every frame. updateRing moves the Ring's start or end trim,
 * advances its rotation, sets the drawable's overall rotation and invalidates. draw then rotates
 * the canvas by that rotation and has the Ring stroke the arc. Tint, alpha and color filter all go
 * to the Ring's single Paint. start resets the animation and ring before starting, and stop clears
 * the view's animation and resets the ring.
 */
package com.vk.core.view.components.spinner

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import androidx.annotation.ColorInt
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.vk.core.util.AnimationUtils
import kotlin.math.PI
import kotlin.math.ceil

/**
 * Реализация отрисовки Спиннера.
 */
@SuppressLint("RestrictedApi")
internal class SpinnerDrawable(
    private val view: View
) : Drawable(), Animatable {

    /**
     * Interpolators are stateless, so one instance of each is shared by all drawables.
     */
    companion object {
        private val linearInterpolator: Interpolator = LinearInterpolator()
        private val fastOutSlowInInterpolator: Interpolator = FastOutSlowInInterpolator()
    }

    private val ring: Ring = Ring()
    private var rotation = 0f
    /**
     * Counts completed cycles modulo 5, so it only takes the values 0 to 4.
     */
    private var cycleIndex: Float = 0f
    private var animation: Animation? = null
    /**
     * Stays 0 until setIndicatorSize is called, and it is reported as both intrinsic width and
     * height.
     */
    private var indicatorSize: Int = 0

    init {
        initAnimation()
    }

    private fun createAnimationListener() = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
            // Snapshots trims and rotation as the base for the next cycle, then sets startTrim to
            // endTrim to collapse the arc.
            ring.storePreviousValues()
            ring.startTrim = ring.endTrim
            // Five cycles of 216° sum to 1080°, three full turns, so wrapping back to 0 causes no
            // visible jump.
            cycleIndex = (cycleIndex + 1) % 5.0f
        }

        override fun onAnimationStart(animation: Animation) {
            cycleIndex = 0f
        }

        override fun onAnimationEnd(animation: Animation) {
            // No-op
        }
    }

    /**
     * Divides strokeWidth by 40π and passes the result to toRadians. For a width of 5 this gives
     * about 0.0398, which becomes about 0.000694.
     */
    private fun ringAngleRadians(ring: Ring): Float {
        val circumference = PI * 40
        val circumferenceRadians = Math.toRadians(ring.strokeWidth / circumference)
        return circumferenceRadians.toFloat()
    }

    private fun updateRing(interpolatedTime: Float, t: Transformation) {
        val previousEndTrim = ring.previousEndTrim
        val previousStartTrim = ring.previousStartTrim
        val previousRotation = ring.previousRotation
        val ringAngle = ringAngleRadians(ring)
        // Trims are fractions of a full turn, since drawRing multiplies them by 360, so each end
        // moves by almost 0.8 of a turn per cycle.
        val fullRingRotationRadians = 0.8f - ringAngle
        // In the first half only startTrim moves, and in the second half only endTrim moves. Each
        // half's time is remapped to 0..1 before easing, so interpolatedTime 0.25 feeds 0.5 into
        // the interpolator.
        if (interpolatedTime <= 0.5f) {
            val amountOfTrim = fullRingRotationRadians * fastOutSlowInInterpolator.getInterpolation(interpolatedTime / 0.5f)
            val startTrim = previousStartTrim + amountOfTrim
            ring.startTrim = startTrim
        }
        if (interpolatedTime > 0.5f) {
            val amountOfTrim = fullRingRotationRadians * fastOutSlowInInterpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f)
            val endTrim = previousEndTrim + amountOfTrim
            ring.endTrim = endTrim
        }
        // The ring adds a quarter turn per cycle on top of its stored rotation.
        val prevRot = interpolatedTime * 0.25f
        val minRot = previousRotation + prevRot
        ring.rotation = minRot
        // For example, interpolatedTime 0.5 with cycleIndex 1 gives 108 + 216 = 324°.
        rotation = (interpolatedTime * 216f) + ((cycleIndex / 5.0f) * 1080f)
        invalidateSelf()
    }

    private fun initAnimation() {
        val init = object : Animation() {

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                updateRing(interpolatedTime, t)
            }

        }.apply {
            // The animation repeats forever with linear timing, so interpolatedTime grows evenly
            // over the duration set in start.
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            interpolator = linearInterpolator
            setAnimationListener(createAnimationListener())
        }
        animation = init
    }

    override fun draw(c: Canvas) {
        val arcBounds = bounds

        val saveCount = c.save()

        // Rotates around the exact center of the bounds, and the save/restore keeps the rotation
        // from affecting later drawing on the canvas.
        c.rotate(rotation, arcBounds.exactCenterX(), arcBounds.exactCenterY())
        ring.drawRing(c, arcBounds)
        c.restoreToCount(saveCount)
    }

    /**
     * Кольцо спиннера
     */
    private inner class Ring {
        private val bounds: RectF = RectF()
        private val paint: Paint = Paint()
        var startTrim: Float = 0f
        var endTrim: Float = 0f
        var rotation: Float = 0f
        var strokeWidth: Float = 5f
            set(value) {
                field = value
                paint.strokeWidth = value
                strokeInset = ceil(strokeWidth / 2.0f)
            }
        var previousStartTrim: Float = 0f
        var previousEndTrim: Float = 0f
        var previousRotation: Float = 0f
        private var strokeInset: Float = 2.5f

        init {
            paint.strokeCap = Paint.Cap.ROUND
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            setColor(Color.BLACK)
        }

        fun setColor(@ColorInt color: Int) {
            paint.color = color
        }

        fun setAlpha2(alpha: Int) {
            paint.alpha = alpha
        }

        fun setColorFilter2(filter: ColorFilter?) {
            paint.colorFilter = filter
        }

        fun storePreviousValues() {
            previousStartTrim = startTrim
            previousEndTrim = endTrim
            previousRotation = rotation
        }

        fun drawRing(c: Canvas, bounds: Rect) {
            // Reuses one RectF to avoid allocating on each frame, then converts the trims plus
            // rotation from turns to degrees.
            val arcBounds = this@Ring.bounds
            arcBounds.set(bounds)
            arcBounds.inset(strokeInset, strokeInset)
            val startAngle = (startTrim + rotation) * 360
            val endAngle = (endTrim + rotation) * 360
            val sweepAngle = endAngle - startAngle
            c.drawArc(arcBounds, startAngle, sweepAngle, false, paint)
        }

        /**
         * Zeroing both trims gives a sweep of zero, so the arc is drawn empty.
         */
        fun reset() {
            previousStartTrim = 0f
            previousEndTrim = 0f
            previousRotation = 0f
            startTrim = 0f
            endTrim = 0f
            rotation = 0f
        }
    }

    override fun getIntrinsicHeight(): Int {
        return indicatorSize
    }

    override fun getIntrinsicWidth(): Int {
        return indicatorSize
    }

    override fun setAlpha(alpha: Int) {
        ring.setAlpha2(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ring.setColorFilter2(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isRunning(): Boolean = true

    fun setIndicatorSize(size: Int) {
        indicatorSize = size
        invalidateSelf()
    }

    fun setIndicatorThickness(thickness: Float) {
        ring.strokeWidth = thickness
    }

    override fun setTint(tintColor: Int) {
        ring.setColor(tintColor)
    }

    /**
     * Only the list's default color is used, and a null list leaves the current color unchanged.
     */
    override fun setTintList(tint: ColorStateList?) {
        if (tint != null) {
            ring.setColor(tint.defaultColor)
        }
    }

    /**
     * Запускает анимацию Спиннера
     */
    override fun start() {
        // When AnimationUtils reports animations disabled, nothing starts and the ring keeps its
        // current state.
        if (!AnimationUtils.isAnimationDisabled(view.context)) {
            val needStart = animation ?: return
            // Resets the animation and ring so every start begins from zero trims and rotation;
            // cycleIndex is reset by onAnimationStart.
            needStart.reset()
            ring.reset()
            needStart.duration = 1332
            view.startAnimation(needStart)
        }
    }

    /**
     * Останавливает анимацию Спиннера
     */
    override fun stop() {
        // clearAnimation removes whatever animation the view is running. The resets below make the
        // next draw show a collapsed, unrotated arc.
        view.clearAnimation()
        ring.reset()
        rotation = 0f
    }
}
