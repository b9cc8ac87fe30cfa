/*
 * Turns single-pointer drags into position deltas relative to the previous event. A second pointer
 * going down suppresses moves until the next ACTION_DOWN, so pinches never also pan.
 */
package com.selmetec.youla.stories.create

import android.view.MotionEvent

class MoveGestureDetector(private val listener: OnMoveGestureListener?) {

    private var prevX = 0f
    private var prevY = 0f
    private var ignoreMove = false

    interface OnMoveGestureListener {
        fun onMove(dx: Float, dy: Float, focusX: Float, focusY: Float)
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                ignoreMove = false
                prevX = event.x
                prevY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                ignoreMove = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!ignoreMove) {
                    // Coordinates come from the first pointer index.
                    listener?.onMove(event.x - prevX, event.y - prevY, event.x, event.y)
                    prevX = event.x
                    prevY = event.y
                }
            }
        }
        return true
    }

}
