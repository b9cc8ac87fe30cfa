/*
 * Animator listener that runs onEnd when an animation ends and leaves the other adapter callbacks
 * as no-ops.
 */
package com.vk.core.tips

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ViewAnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        onEnd()
    }
}
