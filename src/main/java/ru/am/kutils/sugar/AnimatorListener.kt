/*
 * Wraps a lambda as an animator listener that reacts only to the end of an animation; every other
 * callback keeps AnimatorListenerAdapter's empty body.
 */
package ru.am.kutils.sugar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd when the animation ends.
 */
class AnimatorListener(private val onEnd: (Animator) -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd(animation)
    }
}

fun animatorListener(onEnd: (Animator) -> Unit): Animator.AnimatorListener = AnimatorListener(onEnd)
