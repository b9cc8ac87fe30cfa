/*
 * Turns raw touch events on a story into callbacks: taps on the right or left half, upward flings,
 * and finger down or up. onTouch feeds each event to a GestureDetectorCompat whose listener
 * records the recognized gesture in lastGesture, then reads that field right after the detector
 * returns true. Every other listener callback clears the field so an old gesture is not replayed.
 */
package com.selmetec.youla.stories

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.selmetec.youla.features.realty.show.presentation.FlingUpGestureDetector

class StoriesTouchEventHandler(
        context: Context,
        private val storiesGestureCallback: StoriesGestureCallback
) {
    private val listener = StoriesGestureListener()
    private val gestureDetector = GestureDetectorCompat(context, listener)

    fun onTouch(v: View?, event: MotionEvent?){
        if (event != null) {
            // The detector calls the listener synchronously, so lastGesture describes this event
            // only when a listener callback returned true.
            if (gestureDetector.onTouchEvent(event)) {
                when {
                    listener.lastGesture == StoriesGestureListener.Gesture.FLING_UP -> {
                        storiesGestureCallback.onSwipeUp()
                    }
                    listener.lastGesture == StoriesGestureListener.Gesture.TAP -> {
                        // Splits at half the measured width: with width 1080, x 700 exceeds 540
                        // and counts as a right tap, while x 540 counts as left. With a null view
                        // the split is 0, so nearly every tap goes right.
                        event.x.takeIf { it > (v?.measuredWidth ?: 0) / 2f }
                                ?.run { storiesGestureCallback.onRightSideTap() }
                                ?: run { storiesGestureCallback.onLeftSideTap() }
                    }
                }
            }
            // Down and up/cancel are forwarded for every event, after gesture handling, whether or
            // not a gesture was recognized.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> storiesGestureCallback.onDown()
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> storiesGestureCallback.onUp()
            }
        }
    }

    interface StoriesGestureCallback {

        fun onRightSideTap()

        fun onLeftSideTap()

        fun onSwipeUp()

        fun onDown()

        fun onUp()

    }

    class StoriesGestureListener: FlingUpGestureDetector() {

        var lastGesture: Gesture? = null
            private set

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            lastGesture = Gesture.TAP
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            val handled = super.onFling(e1, e2, velocityX, velocityY)
            // Only a fling the base detector accepts becomes FLING_UP; a rejected fling clears the
            // previous gesture.
            lastGesture = handled.takeIf { it }?.let{Gesture.FLING_UP}
            return handled
        }

        override fun onDown(e: MotionEvent?): Boolean {
            lastGesture = null
            return super.onDown(e)
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            lastGesture = null
            return super.onDoubleTap(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            lastGesture = null
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onContextClick(e: MotionEvent?): Boolean {
            lastGesture = null
            return super.onContextClick(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            lastGesture = null
            return super.onSingleTapConfirmed(e)
        }

        override fun onShowPress(e: MotionEvent?) {
            lastGesture = null
            super.onShowPress(e)
        }

        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            lastGesture = null
            return super.onDoubleTapEvent(e)
        }

        override fun onLongPress(e: MotionEvent?) {
            lastGesture = null
            super.onLongPress(e)
        }

        enum class Gesture{
            TAP,
            FLING_UP
        }
    }
}
