/*
 * Handles a downward swipe measured from where the view sat at touch down. Upward drags past that
 * start are clamped. On release the view either drops off screen or animates back to its starting
 * translationY.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.machine.Dragging
import com.vk.core.ui.floating_view.swipes.machine.Flinging
import com.vk.core.ui.floating_view.swipes.machine.Resetting
import kotlin.math.abs

class VerticalBottomSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : VerticalSwipeStrategy(onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor) {

    override fun onActionMove(view: View, e: MotionEvent) {
        val dx = e.x - initialPosition.x
        val dy = e.y - initialPosition.y
        // Every move feeds the tracker, including moves inside the slop and moves that get
        // clamped.
        velocityTracker?.addMovement(e)
        // Upward movement while the view is already at or above its start pins it to the start and
        // skips the slop check.
        if (dy < 0 && view.translationY - initialTranslationY <= 0) {
            view.translationY = initialTranslationY
            return
        }
        val touchSlop = getConfig(view).scaledTouchSlop * touchSlopFactor
        if (dx * dx + dy * dy > touchSlop * touchSlop) {
            machine.transformTo(Dragging) {
                view.translationY =
                    if (view.translationY - initialTranslationY + dy < 0) initialTranslationY
                    else view.translationY + dy
            }
        }
    }

    override fun onActionUp(view: View, e: MotionEvent) {
        val height = view.measuredHeight
        velocityTracker?.let { velocity ->
            velocity.computeCurrentVelocity(1000)
            val dismissDistance = height * dismissFactor
            // A positive yVelocity means downward motion, so only a downward flick faster than 500
            // px/s counts as a fling.
            val isFly = velocity.yVelocity > 0
                && abs(velocity.yVelocity) > 500

            if (isFly && machine.transformTo(Flinging)) {
                // The target is 2.5 heights below the start; for example, height 200 and start 40
                // gives 540.
                reset(view, abs(height * 2.5f) + initialTranslationY, true)
            } else if (view.translationY - initialTranslationY > dismissDistance
                && machine.transformTo(Flinging)
            ) {
                // A slow release still drops the view once it has been dragged more than
                // dismissFactor of its height below the start.
                reset(view, abs(height * 2.5f) + initialTranslationY, true)
                onRelease(e)
            } else {
                machine.transformTo(Resetting) {
                    reset(view, initialTranslationY)
                }
            }
            velocity.recycle()
            velocityTracker = null
        }
        view.parent?.requestDisallowInterceptTouchEvent(false)
        onRelease(e)
    }

}
