/*
 * Lets the user drag a view sideways. On release the view is flung off screen, pushed out past a
 * distance threshold, or slid back to zero. Moves change translationX only after the finger passes
 * the scaled touch slop, and only those moves feed the tracker that measures release speed.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy
import com.vk.core.ui.floating_view.swipes.machine.Dragging
import com.vk.core.ui.floating_view.swipes.machine.Flinging
import com.vk.core.ui.floating_view.swipes.machine.Resetting
import kotlin.math.abs
import kotlin.math.sign

class HorizontalSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : BaseSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor) {

    override val resetDuration = 250L

    override fun getResetInitialPosition(view: View) = view.translationX
    override fun onResetAnimationUpdate(view: View, animator: ValueAnimator) {
        view.translationX = animator.animatedValue as Float
    }

    override fun onActionMove(view: View, e: MotionEvent) {
        val dx = e.x - initialPosition.x
        val dy = e.y - initialPosition.y
        // Slop is compared squared to avoid a square root; for example, slop 8 px with factor 2
        // gives 16, so the finger must move more than 16 px from the down point.
        val touchSlop = getConfig(view).scaledTouchSlop * touchSlopFactor
        if (dx * dx + dy * dy > touchSlop * touchSlop) {
            machine.transformTo(Dragging) {
                view.translationX += dx
            }
            velocityTracker?.addMovement(e)
        }
    }

    override fun onActionUp(view: View, e: MotionEvent) {
        val width = view.measuredWidth
        velocityTracker?.let { velocity ->
            velocity.computeCurrentVelocity(1000)
            if (abs(velocity.xVelocity) > 700 && machine.transformTo(Flinging)) {
                reset(
                    view,
                    view.translationX + view.measuredWidth * sign(view.translationX),
                    true
                )
            } else {
                machine.transformTo(Resetting) {
                    reset(view)
                }
            }
            velocity.recycle()
            velocityTracker = null
        }
        // A drag past dismissFactor of the width also sends the view out, whatever the speed; with
        // width 300 and factor 0.3, that means beyond ±90.
        val dismissDistance = width * dismissFactor
        if (view.translationX < -dismissDistance || view.translationX > dismissDistance) {
            reset(
                view,
                view.translationX + view.measuredWidth * sign(view.translationX),
                true
            )
            onRelease(e)
        }
        // Gives interception back to the parent after onActionDown disabled it.
        view.parent?.requestDisallowInterceptTouchEvent(false)
        onRelease(e)
    }

}
