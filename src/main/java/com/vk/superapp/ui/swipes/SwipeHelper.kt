/*
 * Snaps a ButtonsSwipeView to its middle or fully open position after the user stops scrolling it.
 * A listener records whether any horizontal movement happened and the sign of the last step. On
 * scroll stop it computes a target and posts a smooth scroll for the next animation frame. attach
 * moves the listener from the old view to the new one.
 */
package com.vk.superapp.ui.swipes

import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

internal class SwipeHelper(context: Context) {

    private var swipeView: ButtonsSwipeView? = null
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var swipeThreshold = 0.25f // fraction of the panel width needed to snap it open
    private val scrollListener = object : ButtonsSwipeView.OnScrollChangeListener {
        private var scrolled = false
        private var lastScrollDirection = 0

        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Positive when scrollX decreased; sign reduces it to -1, 0 or 1.
            val dX = oldScrollX - scrollX
            if (dX != 0) {
                scrolled = true
            }
            lastScrollDirection = dX.sign
        }

        override fun onScrollStopped() {
            // Snaps only after real movement, and clears the flag first so each gesture snaps
            // once.
            if (scrolled) {
                scrolled = false
                scheduleSnap(lastScrollDirection)
            }
        }
    }

    fun attach(swipeView: ButtonsSwipeView?) {
        // Re-attaching the same view returns early, so the listener is never added twice.
        if (this.swipeView === swipeView) return

        if (this.swipeView != null) {
            removeScrollListener()
        }

        this.swipeView = swipeView
        if (swipeView != null) {
            addScrollListener()
        }
    }

    private fun scheduleSnap(dx: Int) {
        val swipeView = swipeView

        // Skips unmeasured views, whose panel widths would be meaningless.
        if (swipeView == null || swipeView.measuredWidth == 0) {
            return
        }

        val targetScrollX = computeScrollTarget(swipeView, dx)
        // The target is computed now, but the scroll runs on the next animation frame.
        ViewCompat.postOnAnimation(swipeView) {
            performSmoothScroll(swipeView, targetScrollX)
        }
    }

    private fun performSmoothScroll(swipeView: ButtonsSwipeView, targetScrollX: Int) {
        swipeView.smoothScrollTo(targetScrollX, 0)
    }

    private fun computeScrollTarget(swipeView: ButtonsSwipeView, dx: Int): Int {
        val middleScroll = swipeView.initialScrollOffset
        val currX = swipeView.scrollX
        // Positive means the view sits below the middle offset, on the start-panel side.
        val dScroll = middleScroll - currX

        val panelWidth = when {
            dScroll > 0 -> swipeView.startMeasuredWidth
            dScroll < 0 -> swipeView.endMeasuredWidth
            else -> 0
        }

        // Example: panel 200, touchSlop 8, dScroll 60 gives usedMoved 52 and percent 0.26.
        val percent = if (panelWidth == 0) {
            0f
        } else {
            val usedMoved = max(0f, abs(dScroll) - touchSlop)
            min(usedMoved, panelWidth.toFloat()) / panelWidth
        }

        // Movement away from the middle needs 0.25 of the panel and movement back needs 0.75. So
        // the 0.26 example opens when dx is 0 or more and snaps back when dx is below 0.
        val openThreshold = if (dScroll > 0) {
            if (dx >= 0) swipeThreshold else 1 - swipeThreshold
        } else {
            if (dx < 0) swipeThreshold else 1 - swipeThreshold
        }

        val shouldOpen = percent >= openThreshold
        return when {
            !shouldOpen -> middleScroll
            dScroll > 0 -> swipeView.maxStartScrollOffset
            dScroll < 0 -> swipeView.maxEndScrollOffset
            else -> middleScroll
        }
    }

    private fun removeScrollListener() {
        swipeView?.removeOnScrollChangeListener(scrollListener)
    }

    private fun addScrollListener() {
        swipeView?.addOnScrollChangeListener(scrollListener)
    }
}
