/*
 * Changes how a list that is still flinging reacts to a new touch. RecyclerView normally claims an
 * ACTION_DOWN while settling. Here the parent is allowed to intercept again, and for
 * LinearLayoutManager lists that sit at either end or cannot scroll at all, the fling is stopped
 * and false is returned so the touch can reach the children.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollFixRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Read before super, which on ACTION_DOWN moves a settling list into the dragging state.
        val wasScrolling = scrollState == RecyclerView.SCROLL_STATE_SETTLING
        val result = super.onInterceptTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN && wasScrolling) {
            parent.requestDisallowInterceptTouchEvent(false)
            val layoutManager = layoutManager
            if (layoutManager is LinearLayoutManager) {
                val orientation = layoutManager.orientation
                if (orientation == LinearLayoutManager.VERTICAL && !(canScrollVertically(-1) && canScrollVertically(1))) {
                    stopScroll()
                    return false
                }
                if (orientation == LinearLayoutManager.HORIZONTAL && !(canScrollHorizontally(-1) && canScrollHorizontally(1))) {
                    stopScroll()
                    return false
                }
            }
        }
        return result
    }
}
