/*
 * Lets a RecyclerView nested inside another scrolling container keep drags along its own scroll
 * axis, and hands cross-axis drags and drags past a content edge back to the parent.
 * onInterceptTouchEvent sets the parent's requestDisallowInterceptTouchEvent on down, move, up and
 * cancel. It compares each event with the coordinates stored from the event before it. It always
 * returns RecyclerView's own interception result.
 */
package com.vk.core.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NestedScrollableRecyclerView : RecyclerView {

    /**
     * Coordinates of the previous intercepted event, overwritten after the when block on every
     * event so that each move is measured against the last one.
     */
    private var previousX = 0F
    private var previousY = 0F

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // At touch down the parent is blocked unless the offset already exceeds range
                // minus the view's size on the scroll axis; with no layout manager the parent is
                // left free.
                parent.requestDisallowInterceptTouchEvent(
                    layoutManager?.run {
                        if (canScrollVertically()) {
                            computeVerticalScrollOffset() <= computeVerticalScrollRange() - height
                        } else {
                            computeHorizontalScrollOffset() <= computeHorizontalScrollRange() - width
                        }
                    } ?: false
                )
            }
            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y

                // Hand the gesture back to the parent when it runs across the scroll axis or past a content edge
                parent.requestDisallowInterceptTouchEvent(
                    !(layoutManager?.run {
                        if (canScrollVertically()) {
                            // For example, dx 10 and dy 4 in a vertical list gives 5 > 4, so the
                            // parent may intercept; dragging down at offset 0 or up once the
                            // offset reaches range minus height also frees the parent.
                            abs(previousX - x) / 2 > abs(previousY - y)
                                || y > previousY && computeVerticalScrollOffset() == 0
                                || previousY > y && computeVerticalScrollOffset() >= computeVerticalScrollRange() - height
                        } else {
                            abs(previousY - y) / 2 > abs(previousX - x)
                                || x > previousX && computeHorizontalScrollOffset() == 0
                                || previousX > x && computeHorizontalScrollOffset() >= computeHorizontalScrollRange() - width
                        }
                    } ?: false)
                )
            }
            // Lifting or cancelling restores the parent's interception before the next gesture.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }

        previousX = e.x
        previousY = e.y

        return super.onInterceptTouchEvent(e)
    }
}
