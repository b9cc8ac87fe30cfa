/*
 * Lets a scrolling view sit under an AppBarLayout and also slide itself up or back down as the
 * user scrolls. Nested scroll events pick the direction, and an animation moves the view's
 * translationY. When the app bar moves, any running animation is dropped and the view snaps back
 * to its resting place. The isShowed flag and the stored animation are shared state that keep
 * repeated events from stacking animations.
 */
package com.selmetec.youla.store.presentation.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selmetec.youla.utils.dpToPx
import com.google.android.material.appbar.AppBarLayout

class ScrollingRecyclerViewBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Holds the state the view is animating to, not its current position, so a repeated call in
     * the same direction does nothing.
     */
    private var isShowed = true
    /**
     * Kept so that a new slide, or a change in the app bar, can cancel a slide that is still
     * running.
     */
    private var animation: ViewPropertyAnimator? = null

    /**
     * Accepting every nested scroll, on any axis, means onNestedScroll is always called.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    /**
     * Resets to zero so the position set by super is not shifted by a leftover slide.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        animation?.cancel()
        child.translationY = 0F
        isShowed = true
        return super.onDependentViewChanged(parent, child, dependency)
    }

    /**
     * A positive dyConsumed hides the view and a negative one shows it. When dyConsumed is zero,
     * the view stays where it is.
     */
    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        when {
            dyConsumed > 0 -> hideChild(child)
            dyConsumed < 0 -> showChild(child)
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    // Slides the child up by 56dp
    private fun hideChild(child: View) {
        if (!isShowed) return
        isShowed = false
        animation?.cancel()
        animation = child.animate()?.translationY(-(56.dpToPx).toFloat())?.setDuration(300L)?.apply { start() }
    }

    /**
     * Reverses hideChild, moving the view back to translationY 0 over 300 ms.
     */
    private fun showChild(child: View) {
        if (isShowed) return
        isShowed = true
        animation?.cancel()
        animation = child.animate()?.translationY(0F)?.setDuration(300L)?.apply { start() }
    }
}
