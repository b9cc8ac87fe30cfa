/*
 * Base for circular progress drawables that fade and scale in or out. inAnimator runs 0 to 1 and
 * outAnimator 1 to 0 over the default duration; each frame sets alpha from the eased value and
 * scale from the raw value, then requests a redraw through the settings delegate. When the out
 * animation ends, hide makes it transparent at full scale. Subclasses implement draw and may
 * override maxAlpha.
 */
package com.selmetec.youla.design.component.circular_progress.delegate

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import androidx.annotation.CallSuper

abstract class BaseCircularProgressDrawable(
    val settings: CircularProgressDrawableSettings
) {

    protected var alpha: Int = PROGRESS_DEFAULT_MIN_ALPHA
    protected var scale: Float = PROGRESS_DEFAULT_MAX_SCALE

    protected val centerX: Float = settings.size.width / 2f
    protected val centerY: Float = settings.size.height / 2f

    protected open val maxAlpha: Int = PROGRESS_DEFAULT_MAX_ALPHA

    val inAnimator = createAnimator(0f, 1f)

    val outAnimator = createAnimator(1f, 0f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationStart(animation: Animator?) = Unit
            override fun onAnimationRepeat(animation: Animator?) = Unit
            // ValueAnimator also calls onAnimationEnd after a cancel, so a cancelled fade-out
            // still hides.
            override fun onAnimationEnd(animation: Animator?) = hide()
        })
    }

    @CallSuper
    open fun hide() {
        alpha = PROGRESS_DEFAULT_MIN_ALPHA
        scale = PROGRESS_DEFAULT_MAX_SCALE
    }

    @CallSuper
    open fun show() {
        alpha = maxAlpha
        scale = PROGRESS_DEFAULT_MAX_SCALE
    }

    abstract fun draw(canvas: Canvas)

    fun invalidateSelf() {
        // Does nothing when no delegate is set.
        settings.drawableDelegate?.invoke()
    }

    private fun createAnimator(
        vararg values: Float
    ): ValueAnimator {
        return ValueAnimator.ofFloat(*values).also {
            it.duration = PROGRESS_DEFAULT_DURATION
            it.addUpdateListener { animation -> updateFrame(animation) }
        }
    }

    private fun updateFrame(animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        val value = settings.fastOutSlowInInterpolator.getInterpolation(floatValue)
        alpha = (maxAlpha * value).toInt()
        // Raw 0.5 gives scale 0.75 + 0.25 * 0.5 = 0.875, while alpha follows the eased value.
        scale = PROGRESS_DEFAULT_MIN_SCALE + (PROGRESS_DEFAULT_SCALE_FACTOR * floatValue)

        invalidateSelf()
    }
}
