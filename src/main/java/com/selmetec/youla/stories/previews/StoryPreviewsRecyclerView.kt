/*
 * RecyclerView for story previews that can swallow all touch input for a time window. It also
 * reports window focus changes to an optional listener. disableAllClicksForMills records a start
 * time, and dispatchTouchEvent checks the elapsed time against it on each event.
 */
package com.selmetec.youla.stories.previews

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class StoryPreviewsRecyclerView : RecyclerView {

    private var clicksDisableTime: Long = -1
    private var clicksDisableDelay: Long = -1
    var windowFocusChangeListener: WindowFocusChangeListener? = null

    /**
     * Uses elapsedRealtime, so wall-clock changes do not affect the window. For example, mills =
     * 500 blocks touches for 500 ms after the call.
     */
    fun disableAllClicksForMills(mills: Long) {
        clicksDisableTime = SystemClock.elapsedRealtime()
        clicksDisableDelay = mills
    }

    /**
     * Returning true consumes the event without dispatching it. The first event after the window
     * resets the start time to -1, so later events skip the time check. A zero or negative delay
     * blocks nothing.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
        if (clicksDisableTime != -1L && (SystemClock.elapsedRealtime() - clicksDisableTime < clicksDisableDelay)) true
        else {
            clicksDisableTime = -1
            super.dispatchTouchEvent(ev)
        }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // The listener is notified after the base class has handled the focus change.
        windowFocusChangeListener?.onWindowFocusChanged(hasWindowFocus)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    interface WindowFocusChangeListener {
        fun onWindowFocusChanged(hasFocus: Boolean)
    }
}
