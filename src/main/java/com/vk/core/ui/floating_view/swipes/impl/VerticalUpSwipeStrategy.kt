/*
 * Drives an upward-only swipe of a view from touch events: movement past the touch slop switches
 * the machine to Dragging and shifts translationY up, never above zero. On release the view is
 * either flung off upward with dismiss set, or reset, depending on its vertical velocity and on
 * how far it was dragged relative to its height.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.machine.Dragging
import com.vk.core.ui.floating_view.swipes.machine.Flinging
import com.vk.core.ui.floating_view.swipes.machine.Resetting
import kotlin.math.abs

/**
 * Стратегия свайпа вверх.
 * При этом не позволяет свайпать вниз.
 */
class VerticalUpSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : VerticalSwipeStrategy(
    onTouch = onTouch,
    onRelease = onRelease,
    onSwiped = onSwiped,
    onDismiss = onDismiss,
    dismissFactor = dismissFactor,
    touchSlopFactor = touchSlopFactor
) {

    override fun onActionMove(view: View, e: MotionEvent) {
        val dx = e.x - initialPosition.x
        val dy = e.y - initialPosition.y

        velocityTracker?.addMovement(e) // Для расчета скорости свайпа

        when {
            // The finger is below its start while the view is at or below rest, so the view is
            // pinned at rest and cannot move down.
            dy > 0f && view.translationY >= 0 -> view.translationY = 0f
            else -> {
                val swipeDistance = getConfig(view).scaledTouchSlop.toFloat() * touchSlopFactor
                // Squared distances avoid a square root. For example, a slop of 8 px times a
                // factor of 2 gives 16, and a move of dx 10, dy -14 gives 296 > 256, so dragging
                // starts.
                if (dy * dy + dx * dx > (swipeDistance * swipeDistance)) {
                    machine.transformTo(Dragging) { applyDragTranslation(view, dy) }
                }
            }
        }
    }

    override fun onActionUp(view: View, e: MotionEvent) {
        val viewHeight = view.measuredHeight
        velocityTracker?.let {
            // Units of 1000 make the velocity pixels per second, matching
            // MIN_DISMISS_FLING_VELOCITY.
            it.computeCurrentVelocity(1000)
            // This is negative because dismissal is upward. For example, a height of 400 and a
            // factor of 0.3 give -120, so a release at translationY -150 dismisses.
            val dismissDistance = (-viewHeight * dismissFactor)
            when {
                // The Flinging transition is attempted only after the speed check passes, and the
                // machine allows it only from Dragging.
                it.yVelocity < 0f && abs(it.yVelocity) > MIN_DISMISS_FLING_VELOCITY
                        && machine.transformTo(Flinging) -> {
                    // Зафиксирована скорость свайпа, просто скрываем
                    reset(view, -abs(viewHeight * FLING_FACTOR), dismiss = true)
                }

                view.translationY < dismissDistance && machine.transformTo(Flinging) -> {
                    // Степень отпускания больше, чем dismissFactor, скрываем
                    reset(view, -abs(viewHeight * FLING_FACTOR), dismiss = true)
                    onRelease(e)
                }

                else -> machine.transformTo(Resetting) { // Просто возвращаем обратно
                    reset(view)
                }
            }
            it.recycle()
            velocityTracker = null
        }
        view.parent?.requestDisallowInterceptTouchEvent(false)
        onRelease(e)
    }

    private fun applyDragTranslation(view: View, dy: Float) {
        view.translationY = when {
            view.translationY + dy > 0f -> 0f
            else -> view.translationY + dy
        }
    }

    private companion object {
        const val MIN_DISMISS_FLING_VELOCITY = 500f
        const val FLING_FACTOR = 2.5f
    }

}
