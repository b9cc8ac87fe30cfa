/*
 * Draws a spinning circular arc whose length shows a 0..100 progress value. A repeating animator
 * sweeps 0..360 every 1200 ms and turns the arc's start angle. Setting progressValue lower, or to
 * the same value, changes the arc length at once. Setting it higher animates the arc length over
 * 200 ms, but only while alpha equals maxAlpha. Starting the spin sets alpha to 255 and retries a
 * pending increase.
 */
package com.selmetec.youla.design.component.circular_progress.delegate

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.LinearInterpolator
import com.selmetec.youla.base.design_resources.R as resR
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat

private const val INITIAL_PROGRESS_VALUE: Int = 0

private const val INDETERMINATE_CORNER_RADIUS_DP: Float = 50f

private const val INDETERMINATE_PROGRESS_DURATION_MS: Long = 200
private const val INDETERMINATE_ROTATING_DURATION_MS: Long = 1200

internal class ProgressIndeterminate(
    context: Context,
    settings: CircularProgressDrawableSettings
) : BaseCircularProgressDrawable(settings) {

    private val interpolator: LinearInterpolator = LinearInterpolator()

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply {
            style = Paint.Style.STROKE
            isDither = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(INDETERMINATE_CORNER_RADIUS_DP.dpToPxF)
            strokeWidth = 2f.dpToPxF

            color = context.getColorCompat(resR.color.unthemed_foreground)
        }

    /**
     * Insets the arc by 5 dp plus half the stroke width, so the 2 dp stroke stays inside the
     * drawable. At a density of 1 that is 6 px on each side.
     */
    private val arcBounds = paint.strokeWidth.let { sw ->
        val startValuePadding = 5.dpToPx + sw / 2f
        RectF(
            startValuePadding,
            startValuePadding,
            settings.size.width - startValuePadding,
            settings.size.height - startValuePadding
        )
    }

    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 360)
        .apply {
            this.interpolator = this@ProgressIndeterminate.interpolator
            duration = INDETERMINATE_ROTATING_DURATION_MS
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(::onRotationAnimationUpdate)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // Makes the drawable opaque as soon as spinning starts.
                    this@ProgressIndeterminate.alpha = 255
                }

                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
        }

    private var startAngle: Int = 0

    private var sweepAngle: Float = 0f

    private var increasing: Boolean = false

    var progressValue: Int = INITIAL_PROGRESS_VALUE
        set(value) {
            // Stops an earlier grow animation so two animators never write the sweep at once.
            progressAnimator?.cancel()

            previousProgressValue = field
            field = value

            // Only a strict increase is animated. Equal or lower values set the sweep immediately.
            if (previousProgressValue < value) {
                increasing = true
            } else {
                increasing = false
                applyProgress(value)
            }

            // If alpha is not at maxAlpha, the increase stays pending with increasing still true.
            // The sweep then keeps its old length until startIndeterminateAnimation runs this
            // check again.
            startProgressAnimationIfNeeded()
        }

    private var progress: Int = INITIAL_PROGRESS_VALUE

    private var previousProgressValue: Int = INITIAL_PROGRESS_VALUE

    private var progressAnimator: ValueAnimator? = null

    private fun createProgressAnimator(
    ): ValueAnimator = ValueAnimator.ofInt(previousProgressValue, progressValue).apply {
        this.interpolator = this@ProgressIndeterminate.interpolator
        duration = INDETERMINATE_PROGRESS_DURATION_MS
        addUpdateListener { animation: ValueAnimator ->
            applyProgress(animation.animatedValue as Int)
        }
    }

    private fun onRotationAnimationUpdate(animation: ValueAnimator) {
        // Canvas angles start at 3 o'clock, so subtracting 90 makes an animated value of 0 start
        // the arc at 12 o'clock.
        startAngle = (animation.animatedValue as Int) - 90
        invalidateSelf()
    }

    // progress is 0..100, mapped onto a full circle
    private fun applyProgress(value: Int) {
        progress = value
        // The value is not clamped. For example, 25 gives a 90 degree sweep and 100 gives a full
        // circle.
        sweepAngle = value / 100f * 360
    }

    private fun startProgressAnimationIfNeeded() {
        if (increasing && alpha == maxAlpha) {
            progressAnimator = createProgressAnimator().also { it.start() }
        }
    }

    override fun draw(canvas: Canvas) {
        if (alpha == 0) return

        paint.alpha = alpha
        canvas.save()
        canvas.scale(scale, scale, centerX, centerY)
        canvas.drawArc(
            arcBounds,
            startAngle.toFloat(),
            sweepAngle,
            false,
            paint
        )
        canvas.restore()
    }

    fun startIndeterminateAnimation() {
        animator.start()
        startProgressAnimationIfNeeded()
    }

    fun stopIndeterminateAnimation() {
        animator.cancel()
        createProgressAnimator().cancel()
    }

    fun pauseIndeterminateAnimation() {
        animator.pause()
        createProgressAnimator().end()
    }

    fun resumeIndeterminateAnimation() {
        // Resumes a paused spin, or starts one that was never started or was cancelled, and does
        // nothing while it is already running.
        if (animator.isPaused) animator.resume()
        else if (!animator.isStarted) animator.start()
    }

    override fun hide() {
        super.hide()
        // Hiding pauses the spin rather than cancelling it, so resumeIndeterminateAnimation
        // continues from the same angle.
        animator.pause()
        createProgressAnimator().end()
    }
}
