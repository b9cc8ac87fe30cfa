/*
 * Ends an animator, descending into the children of an AnimatorSet.
 */
package com.selmetec.youla.utils.ktx

import android.animation.Animator
import android.animation.AnimatorSet

fun Animator.endAnim() {
    if (this is AnimatorSet) {
        this.end()
        this.childAnimations.forEach { it.endAnim() }
    } else {
        this.cancel()
        this.end()
    }
}
