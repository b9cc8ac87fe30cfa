/*
 * Force-finishes an animator: a set is ended and then each child is ended recursively, while any
 * other animator is cancelled and then ended.
 */
package com.selmetec.youla.base.utils.ktx

import android.animation.Animator
import android.animation.AnimatorSet

fun Animator.endAnim() {
    if (this is AnimatorSet) {
        end()
        childAnimations.forEach { it.endAnim() }
    } else {
        cancel()
        end()
    }
}
