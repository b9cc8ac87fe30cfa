/*
 * Routes a view's vertical drags through the nested scrolling protocol of the delegate, which this
 * class also exposes by delegation. Each touch event is copied, shifted by the offset built up
 * during the current gesture, passed to the caller's default handler, and then recycled. Down
 * starts a vertical nested scroll, move offers the drag to the parent before and after the default
 * handler, and up or cancel stops it.
 */
package com.vk.superapp.utils

import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat

class VkLinkWebViewScrollHandler(
    private val delegate: NestedScrollingChild
) : ScrollHandler, NestedScrollingChild by delegate {

    /**
     * These arrays are reused as out-arrays for the dispatch calls, and index 1 holds the vertical
     * value.
     */
    private val scrollOffset = IntArray(2)
    private val nestedConsumed = IntArray(2)

    private var lastTouchY: Int = 0
    private var scrollOffsetY: Int = 0

    override fun onTouchEvent(
        ev: MotionEvent,
        defaultHandler: (MotionEvent) -> Boolean
    ): Boolean {
        // The handler works on a copy, so the offsets never change the caller's event, and every
        // path recycles the copy.
        val androidEvent = MotionEvent.obtain(ev)
        val action = androidEvent.actionMasked
        val eventY = androidEvent.y.toInt()

        if (action == MotionEvent.ACTION_DOWN) {
            // The accumulated offset is reset at the start of each gesture.
            scrollOffsetY = 0
        }
        androidEvent.offsetLocation(0F, scrollOffsetY.toFloat())

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val result = defaultHandler(androidEvent)
                lastTouchY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                androidEvent.recycle()
                return result
            }

            MotionEvent.ACTION_MOVE -> {
                // This is positive when the finger moves up: lastTouchY 100 and eventY 90 give 10,
                // and if the parent consumes 4, then 6 is passed on as unconsumed.
                var newDy = lastTouchY - eventY
                if (dispatchNestedPreScroll(0, newDy, nestedConsumed, scrollOffset)) {
                    newDy -= nestedConsumed[1]
                    lastTouchY = eventY - scrollOffset[1]
                    androidEvent.offsetLocation(0F, -scrollOffset[1].toFloat())
                    scrollOffsetY += scrollOffset[1]
                }
                val result = defaultHandler(androidEvent)

                if (dispatchNestedScroll(0, scrollOffset[1], 0, newDy, scrollOffset)) {
                    androidEvent.offsetLocation(0F, scrollOffset[1].toFloat())
                    scrollOffsetY += scrollOffset[1]
                    lastTouchY -= scrollOffset[1]
                }

                androidEvent.recycle()
                return result
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                val result = defaultHandler(androidEvent)
                stopNestedScroll()
                androidEvent.recycle()
                return result
            }
        }
        // Other actions, such as extra pointers, skip the default handler and return false.
        androidEvent.recycle()
        return false
    }
}
