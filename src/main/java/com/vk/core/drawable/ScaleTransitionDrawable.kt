/*
 * Swaps one drawable for another with a shrink-and-grow effect driven by a progress animated from
 * 0 to 1. The scale is |progress − 0.5| / 0.5, so the old drawable shrinks to nothing, and once
 * progress reaches 0.5 draw swaps in the pending one, which grows back to full size.
 */
package com.vk.core.drawable

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Property

class ScaleTransitionDrawable(initialDrawable: Drawable) : DrawableWrapper(initialDrawable) {
    /**
     * Overrides the wrapper's property, so every forwarded call reaches the drawable shown now.
     */
    override var drawable: Drawable = initialDrawable
        private set

    private var progress = 1f
    private var pending: Drawable? = null

    private val progressProperty = object : Property<ScaleTransitionDrawable, Float>(Float::class.java, "progress") {
        override fun get(drawable: ScaleTransitionDrawable) = progress

        override fun set(target: ScaleTransitionDrawable, value: Float?) {
            progress = value ?: 1f
            invalidateSelf()
        }
    }

    fun createAnimator(toDrawable: Drawable): Animator {
        pending = toDrawable
        return ObjectAnimator.ofFloat(this, progressProperty, 0f, 1f).also {
            it.setAutoCancel(true)
        }
    }

    override fun draw(canvas: Canvas) {
        // The inequality check stops repeated swaps on later frames; since progress starts at 1, a
        // pending drawable is swapped on the next draw even before its animator runs.
        pending?.takeIf { progress >= 0.5f && drawable != it }?.apply {
            bounds = this@ScaleTransitionDrawable.bounds
            swapDrawable(this)
        }
        // E.g. progress 0.25 and 0.75 both give scale 0.5; 0 and 1 give 1.
        val scaleProgress = (if (progress < 0.5f) 0.5f - progress else progress - 0.5f) / 0.5f

        val saveCount = canvas.save()
        canvas.scale(scaleProgress, scaleProgress,
                bounds.width() / 2f, bounds.height() / 2f)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    private fun swapDrawable(value: Drawable) {
        drawable.callback = null
        drawable = value
    }
}
