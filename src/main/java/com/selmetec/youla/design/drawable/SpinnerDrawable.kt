/*
 * Runs the spinner animator in an endless loop by restarting it each time it ends, until stop sets
 * isCancelled.
 */
package com.selmetec.youla.design.drawable

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import com.selmetec.youla.base.design.R

/**
 * [AnimatedDrawable] with [animatorRes] = [R.animator.anim_spinner]
 */
class SpinnerDrawable(
    context: Context,
    drawable: Drawable
) : AnimatedDrawable(context, drawable, R.animator.anim_spinner) {

    private var isCancelled: Boolean = false

    init {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) = Unit
            override fun onAnimationEnd(animation: Animator?) {
                if (!isCancelled) {
                    animator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationStart(animation: Animator?) = Unit
        })
    }

    override fun start() {
        // Clearing the flag lets a spinner that was stopped earlier loop again.
        isCancelled = false
        super.start()
    }

    override fun stop() {
        // The flag must be set before super.stop cancels the animator, because cancelling also
        // fires onAnimationEnd, which would otherwise restart it.
        isCancelled = true
        super.stop()
    }

}
