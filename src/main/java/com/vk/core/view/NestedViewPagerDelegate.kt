/*
 * Lets a ViewPager nested inside a ViewPager2 decide, event by event, whether the outer pager may
 * take the gesture, and hands every event to the supplied interceptor, which returns the actual
 * intercept result. Each call walks up the ancestor chain to find the outer pager, and without one
 * the event goes straight to the interceptor. lastX and lastY carry the previous event's position
 * into the next ACTION_MOVE.
 */
package com.vk.core.view

import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedViewPagerDelegate(
    currentView: ViewPager,
    baseTouchInterceptor: BaseTouchInterceptor
) {
    private val viewPager = currentView
    private val touchInterceptor = baseTouchInterceptor

    /**
     * Walks up the parents one level at a time and stops at the first ViewPager2, or when a parent
     * is not a View; null means there is no outer pager.
     */
    private fun findParentViewPager2(): ViewPager2? {
        var view = viewPager.parent as? View
        while (view != null && view !is ViewPager2) {
            view = (view.parent as? View)
        }
        return view as? ViewPager2
    }

    private var lastX = 0f
    private var lastY = 0f

    fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (findParentViewPager2() == null) {
            return touchInterceptor.intercept(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // At the start of a gesture all ancestors are blocked from intercepting, so the
                // choice waits for the first move.
                viewPager.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y
                // The parent ViewPager2 may take over when this pager can't scroll or the drag goes along the parent's axis
                val allow = when (findParentViewPager2()?.orientation) {
                    ViewPager2.ORIENTATION_HORIZONTAL -> {
                        // Example: lastX 100, x 90, lastY 50, y 80 gives a vertical step of 30,
                        // and half of it (15) beats the horizontal 10, so allow is true and the
                        // parent may take over; the sign of lastX - x picks which edge
                        // canScrollHorizontally checks.
                        !viewPager.canScrollHorizontally(-1) && !viewPager.canScrollHorizontally(
                            1
                        )
                            || (abs(lastY - y) / 2 > abs(lastX - x) || !viewPager.canScrollHorizontally(
                            (lastX - x).toInt()
                        ))
                    }
                    ViewPager2.ORIENTATION_VERTICAL -> {
                        !viewPager.canScrollVertically(-1) && !viewPager.canScrollVertically(1)
                            || (abs(lastX - x) / 2 > abs(lastY - y) || !viewPager.canScrollVertically(
                            (lastY - y).toInt()
                        ))
                    }
                    else -> throw IllegalArgumentException()
                }
                // This is recomputed on every move, so the choice can flip in the middle of a
                // gesture.
                viewPager.parent.requestDisallowInterceptTouchEvent(!allow)
            }
            MotionEvent.ACTION_UP -> {
                viewPager.parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                viewPager.parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // These are stored after the switch, so the next move measures its step from this event.
        lastX = e.x
        lastY = e.y

        return touchInterceptor.intercept(e)
    }

    interface BaseTouchInterceptor {
        fun intercept(e: MotionEvent): Boolean
    }
}
