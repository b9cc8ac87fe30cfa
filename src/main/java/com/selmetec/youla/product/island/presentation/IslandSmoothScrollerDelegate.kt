/*
 * Speeds up RecyclerView smooth scrolling and reports a scroll time to an optional callback when
 * each scroll stops. The deceleration hook records that time, onStop passes it on, and release
 * drops the callback so later stops invoke nothing.
 */
package com.selmetec.youla.product.island.presentation

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

private const val DECELERATION_SCROLL_TIME = 250
private const val MAX_SMOOTH_SCROLL_TIME = 200L
private const val CALCULATED_SCROLL_TIME_NOT_SET = 0L

class IslandSmoothScrollerDelegate(context: Context) : LinearSmoothScroller(context) {

    private var scrollTime = CALCULATED_SCROLL_TIME_NOT_SET
    private var doAfterScrollCallback: ((scrollTime: Long) -> Unit)? = null

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // LinearSmoothScroller measures speed in milliseconds per pixel, so multiplying by 0.15
        // makes each pixel take about a seventh of the default time.
        return super.calculateSpeedPerPixel(displayMetrics) * 0.15f
    }

    /**
     * Remembers the scroll time passed to the callback on stop and
     * returns a fixed deceleration time.
     */
    override fun calculateTimeForDeceleration(dx: Int): Int {
        // Any nonzero dx records the same 200 ms, whatever the distance.
        scrollTime = if (dx == 0) CALCULATED_SCROLL_TIME_NOT_SET else MAX_SMOOTH_SCROLL_TIME
        return DECELERATION_SCROLL_TIME
    }

    override fun onStop() {
        // The callback runs before the base stop logic. It gets whatever value was stored last,
        // which is the initial 0 if the deceleration time was never calculated.
        doAfterScrollCallback?.invoke(scrollTime)
        super.onStop()
    }

    fun release() {
        doAfterScrollCallback = null
    }

    fun setDoAfterScrollCallback(callback: (scrollTime: Long) -> Unit) {
        this.doAfterScrollCallback = callback
    }
}
