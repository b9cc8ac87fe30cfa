package com.selmetec.youla.stories.create

import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Detects a two-finger rotation. While two pointers are down, every move reports the change of
 * the angle of the line between them since the previous report, in degrees (clockwise positive,
 * as View rotation), with the midpoint of the two pointers as the focus.
 */
class RotationGestureDetector(private val listener: OnRotationGestureListener) {

    interface OnRotationGestureListener {
        fun onRotation(angleDiff: Float, focusX: Float, focusY: Float)
    }

    private var firstPointerId = INVALID_POINTER_ID
    private var secondPointerId = INVALID_POINTER_ID
    private var prevAngle = 0f

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                firstPointerId = event.getPointerId(event.actionIndex)
                secondPointerId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the first two fingers take part; a third one is ignored.
                if (secondPointerId == INVALID_POINTER_ID) {
                    secondPointerId = event.getPointerId(event.actionIndex)
                    angleOf(event)?.let { prevAngle = it }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (firstPointerId != INVALID_POINTER_ID && secondPointerId != INVALID_POINTER_ID) {
                    val angle = angleOf(event) ?: return true
                    val diff = normalize(angle - prevAngle)
                    prevAngle = angle
                    val first = event.findPointerIndex(firstPointerId)
                    val second = event.findPointerIndex(secondPointerId)
                    val focusX = (event.getX(first) + event.getX(second)) / 2f
                    val focusY = (event.getY(first) + event.getY(second)) / 2f
                    if (diff != 0f) {
                        listener.onRotation(diff, focusX, focusY)
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val id = event.getPointerId(event.actionIndex)
                if (id == firstPointerId || id == secondPointerId) {
                    // The rotation ends when one of its two fingers is lifted.
                    if (id == firstPointerId) {
                        firstPointerId = secondPointerId
                    }
                    secondPointerId = INVALID_POINTER_ID
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                firstPointerId = INVALID_POINTER_ID
                secondPointerId = INVALID_POINTER_ID
            }
        }
        return true
    }

    /**
     * The angle of the line from the first to the second pointer, in degrees; null when either
     * pointer is not in the event.
     */
    private fun angleOf(event: MotionEvent): Float? {
        val first = event.findPointerIndex(firstPointerId)
        val second = event.findPointerIndex(secondPointerId)
        if (first < 0 || second < 0) return null
        val dx = (event.getX(second) - event.getX(first)).toDouble()
        val dy = (event.getY(second) - event.getY(first)).toDouble()
        return Math.toDegrees(atan2(dy, dx)).toFloat()
    }

    /**
     * Brings a difference into -180..180, so crossing the ±180° line is a small step, not a turn.
     */
    private fun normalize(diff: Float): Float {
        var result = diff % 360f
        if (result > 180f) result -= 360f
        if (result < -180f) result += 360f
        return result
    }

    private companion object {
        const val INVALID_POINTER_ID = -1
    }
}
