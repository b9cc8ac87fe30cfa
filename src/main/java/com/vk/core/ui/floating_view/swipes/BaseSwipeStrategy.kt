/*
 * Shared base for swipe handlers that drag a view with touch and then animate it back or away.
 * onActionDown records the touch start, the view's translationY and a fresh VelocityTracker. It
 * also stops the parent from intercepting, and subclasses read this state in onActionMove and
 * onActionUp. Every settle, cancel or fling goes through reset, which animates from
 * getResetInitialPosition to a target through onResetAnimationUpdate, so each subclass chooses the
 * axis. A Machine holds the gesture phase, and the end of reset ties onSwiped to the Flinging
 * phase before setting Idle.
 */
package com.vk.core.ui.floating_view.swipes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.vk.core.ui.floating_view.swipes.machine.Flinging
import com.vk.core.ui.floating_view.swipes.machine.Idle
import com.vk.core.ui.floating_view.swipes.machine.Machine
import com.vk.core.ui.floating_view.swipes.machine.Resetting

abstract class BaseSwipeStrategy(
    protected val onTouch: (MotionEvent) -> Unit,
    protected val onRelease: (MotionEvent) -> Unit,
    protected val onSwiped: (View) -> Unit,
    protected val onDismiss: (View) -> Unit,
    protected val dismissFactor: Float,
    protected val touchSlopFactor: Float
) : SwipeStrategy {

    /**
     * Gesture phase shared with subclasses; they change it through transformTo, and the end
     * handler in reset reads it.
     */
    protected val machine = Machine()

    protected var initialTranslationY: Float = 0f
    protected var initialPosition: PointF = PointF(0f, 0f)
    protected var velocityTracker: VelocityTracker? = null

    protected var config: ViewConfiguration? = null

    abstract val resetDuration: Long

    /** commands */

    abstract fun getResetInitialPosition(view: View): Float
    abstract fun onResetAnimationUpdate(view: View, animator: ValueAnimator)

    /** strategy */

    override fun onActionDown(view: View, e: MotionEvent) {
        // Recycling first means a second down without an up or a cancel does not leave the old
        // tracker unreleased.
        velocityTracker?.recycle()
        velocityTracker = VelocityTracker.obtain()
        initialPosition.x = e.x
        initialPosition.y = e.y
        initialTranslationY = view.translationY

        // Keeps the parent from taking over the gesture during the drag; subclasses pass false
        // again in onActionUp.
        view.parent?.requestDisallowInterceptTouchEvent(true)
        onTouch(e)
    }

    override fun onActionCancel(view: View, e: MotionEvent) {
        machine.transformTo(Resetting) {
            // The target is the translationY recorded at down, not the default 0.
            reset(view, initialTranslationY, false)
        }
        onRelease(e)
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * value is the end point on the subclass's axis; dismiss makes the end handler call onDismiss
     * after the phase is set back to Idle.
     */
    fun reset(view: View, value: Float = 0f, dismiss: Boolean = false) {
        ValueAnimator.ofFloat(
            getResetInitialPosition(view), value
        ).apply {
            duration = resetDuration
            addUpdateListener { onResetAnimationUpdate(view, it) }
            interpolator = FastOutLinearInInterpolator()
            addListener(object : AnimatorListenerAdapter() {

                private fun onAnimationEnded() {
                    // onSwiped is keyed to the Flinging phase, so a plain return to the start does
                    // not report a swipe.
                    machine.execIfCurrent(Flinging) {
                        onSwiped(view)
                    }
                    machine.transformTo(Idle)
                    if (dismiss) {
                        onDismiss(view)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnded()
                }
            })
            start()
        }
    }

    /** others */

    protected fun getConfig(view: View): ViewConfiguration {
        // The configuration comes from the first view's context and is reused for every later
        // view.
        if (config == null) {
            config = ViewConfiguration.get(view.context)
        }
        return config!!
    }

}
