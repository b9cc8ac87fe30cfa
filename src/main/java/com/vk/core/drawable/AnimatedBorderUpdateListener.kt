/*
 * Forwards each update's animatedValue, read from the constructor's animator and cast to Float, to
 * a Kotlin callback.
 */
package com.vk.core.drawable

import android.animation.ValueAnimator

class AnimatedBorderUpdateListener(
    private val callback: (Float) -> Unit,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) = callback(animator.animatedValue as Float)
}
