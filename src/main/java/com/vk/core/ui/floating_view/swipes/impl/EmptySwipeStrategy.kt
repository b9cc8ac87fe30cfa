/*
 * Strategy that reports touches but never moves the view: move is ignored, and up only reports the
 * release. Any reset animation lasts zero time and updates nothing.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy

class EmptySwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : BaseSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor) {

    /**
     * With zero duration and an empty update, a reset triggered by a cancel still reaches its end
     * handler and sets the machine back to Idle.
     */
    override val resetDuration = 0L

    override fun getResetInitialPosition(view: View) = 0f
    override fun onResetAnimationUpdate(view: View, animator: ValueAnimator) {}

    override fun onActionMove(view: View, e: MotionEvent) {}

    override fun onActionUp(view: View, e: MotionEvent) {
        onRelease(e)
    }

}
