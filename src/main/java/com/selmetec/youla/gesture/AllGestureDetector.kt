package com.selmetec.youla.gesture

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.selmetec.youla.stories.create.MoveGestureDetector
import com.selmetec.youla.stories.create.RotationGestureDetector
import kotlin.math.max

/**
 * Pinch, twist and one-finger drag on [view]. The result is kept in the view's own scale, rotation
 * and translation properties; the scale never drops below the limit set through setLimitScaleMin.
 */
class AllGestureDetector(private val view: View) {

    private var limitScaleMin = 0f

    private val scaleDetector = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = max(limitScaleMin, view.scaleX * detector.scaleFactor)
            view.scaleX = scale
            view.scaleY = scale
            return true
        }
    })

    private val rotationDetector = RotationGestureDetector(object : RotationGestureDetector.OnRotationGestureListener {
        override fun onRotation(angleDiff: Float, focusX: Float, focusY: Float) {
            view.rotation += angleDiff
        }
    })

    private val moveDetector = MoveGestureDetector(object : MoveGestureDetector.OnMoveGestureListener {
        override fun onMove(dx: Float, dy: Float, focusX: Float, focusY: Float) {
            view.translationX += dx
            view.translationY += dy
        }
    })

    fun setLimitScaleMin(limitScaleMin: Float) {
        this.limitScaleMin = limitScaleMin
    }

    fun onTouch(event: MotionEvent): Boolean {
        // The view moves under the fingers, so its events are read in its parent's coordinates,
        // where they do not depend on the transform the gesture itself applies.
        val parentEvent = MotionEvent.obtain(event)
        parentEvent.transform(view.matrix)
        scaleDetector.onTouchEvent(parentEvent)
        rotationDetector.onTouchEvent(parentEvent)
        moveDetector.onTouchEvent(parentEvent)
        parentEvent.recycle()
        return true
    }
}
