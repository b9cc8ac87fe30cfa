/*
 * On a touch down that arrives while a fling is still settling, this view allows its parent to
 * intercept touches again. With a LinearLayoutManager, if the list cannot scroll further in one
 * direction along its orientation, it stops the fling and declines to intercept. That lets the tap
 * reach the children instead of only halting the scroll.
 */
package com.selmetec.youla.design.view.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollFixRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Read before super, because super's handling of the down event can change the scroll
        // state.
        val isScroll = scrollState == SCROLL_STATE_SETTLING
        val result = super.onInterceptTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN && isScroll) {
            // Re-allows parent interception that super may have disallowed on this down event.
            parent.requestDisallowInterceptTouchEvent(false)
            val layoutManager = layoutManager
            if (layoutManager is LinearLayoutManager) {
                val orientationManager = layoutManager.orientation
                if (orientationManager == LinearLayoutManager.VERTICAL) {
                    // True at either end, for example at the top after flinging up.
                    if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                        stopScroll()
                        return false
                    }
                } else if (orientationManager == LinearLayoutManager.HORIZONTAL) {
                    if (!canScrollHorizontally(-1) || !canScrollHorizontally(1)) {
                        stopScroll()
                        return false
                    }
                }
            }
        }
        return result
    }
}
