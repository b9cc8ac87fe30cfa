package ru.am.kutils.sugar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd when the animation ends.
 */
class AnimatorListener(private val onEnd: Action<Animator>) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd.apply(animation)
    }
}

fun animatorListener(onEnd: Action<Animator>): Animator.AnimatorListener = AnimatorListener(onEnd)
