/*
 * Draws a filled oval the size of the component, using the current color and alpha and scaled
 * about its center. isError switches between the emptiness color at partial alpha and the error
 * color at full alpha. Two animators, played together by the controller's error transition, pulse
 * the scale and blend the overlay color into the error color.
 */
package com.selmetec.youla.design.component.circular_progress.delegate

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getColorCompat

class ProgressBackground(
    context: Context,
    settings: CircularProgressDrawableSettings
) : BaseCircularProgressDrawable(settings) {
    private val emptinessColor = context.getColorCompat(R.color.background_emptiness)
    private val overlayColor = context.getColorCompat(R.color.background_overlay)
    private val errorColor = context.getColorCompat(R.color.ui_error)

    /**
     * The animated value runs 1 → 0 → 1 over 300 ms.
     */
    val errorScaleAnimator
        = ValueAnimator.ofFloat(SCALE_MAX, 0f, SCALE_MAX).apply {
            duration = 300L
            interpolator = settings.fastOutSlowInInterpolator
            addUpdateListener { updateErrorScale(it) }
        }

    /**
     * The evaluator returns a Pair of color and alpha instead of an Int, so the update listener
     * destructures it.
     */
    val errorColorAnimator
        = ValueAnimator.ofObject(
            ProgressBackgroundArgbEvaluator(),
            overlayColor, errorColor).apply {
                duration = 300L
                interpolator = settings.fastOutSlowInInterpolator
                addUpdateListener { updateErrorColor(it) }
            }

    /**
     * Starts at the non-error alpha, which matches isError being false.
     */
    override var maxAlpha: Int = COLOR_ALPHA_EMPTY
    private var currentColor = emptinessColor

    private val bounds = RectF(0f, 0f, settings.size.width.toFloat(), settings.size.height.toFloat())

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * The setter keeps maxAlpha and the color in step: true gives the error color at 255, and
     * false gives the emptiness color at 102, which is 40% of 255.
     */
    var isError: Boolean = false
        set(value) {
            field = value
            maxAlpha = if (value)
                COLOR_ALPHA_ERROR else COLOR_ALPHA_EMPTY
            currentColor = if (value) errorColor else emptinessColor
        }

    /**
     * Also clears the error state, so the next show starts from the emptiness look.
     */
    override fun hide() {
        super.hide()
        isError = false
    }

    private fun updateErrorColor(animator: ValueAnimator) {
        // The evaluator's alpha is a Float in 0..255 and is truncated to an Int here; it is
        // written straight to alpha and also replaces the color.
        val (color, alpha) = animator.animatedValue as Pair<Int, Float>
        currentColor = color
        this.alpha = alpha.toInt()
        invalidateSelf()
    }

    // Maps the animated value 1 -> 0 -> 1 onto a scale of 1 -> 0.8 -> 1
    private fun updateErrorScale(animator: ValueAnimator) {
        scale = SCALE_MIN + 0.2f * (animator.animatedValue as Float)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Skips drawing entirely while the oval is fully transparent.
        if (alpha == 0) return

        paint.color = currentColor
        paint.alpha = alpha
        canvas.save()
        // Scaling about the center keeps the oval centered; at scale 0.8 it shrinks to 80% of
        // bounds.
        canvas.scale(scale, scale, centerX, centerY)
        canvas.drawOval(bounds, paint)
        canvas.restore()
    }

    companion object {
        private const val COLOR_ALPHA_EMPTY = 102
        private const val COLOR_ALPHA_ERROR = 255

        private const val SCALE_MIN = 0.8f
        private const val SCALE_MAX = 1f
    }
}
