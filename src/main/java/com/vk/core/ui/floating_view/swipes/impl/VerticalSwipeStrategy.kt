/*
 * Vertical base whose reset animations run for 250 ms on translationY and start from the view's
 * current offset. Subclasses supply the move and release handling.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy

abstract class VerticalSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : BaseSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor) {

    override val resetDuration = 250L

    override fun getResetInitialPosition(view: View) = view.translationY
    override fun onResetAnimationUpdate(view: View, animator: ValueAnimator) {
        view.translationY = animator.animatedValue as Float
    }

}
