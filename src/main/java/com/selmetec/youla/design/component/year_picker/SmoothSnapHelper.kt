/*
 * The base snap helper calls createScroller when a fling ends. The scroller it returns measures
 * the remaining distance to the snap position once the target view is found, and eases over that
 * distance.
 */
package com.selmetec.youla.design.component.year_picker

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Centres the nearest row like LinearSnapHelper, but settles with a slower scroller so the year
 * list glides into place after a fling.
 */
class SmoothSnapHelper(private val context: Context) : LinearSnapHelper() {

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Without a ScrollVectorProvider no scroller is made, and the base class then does not
        // snap the fling.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return null
        }
        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(targetView: android.view.View, state: RecyclerView.State, action: Action) {
                val distances = calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                val dx = distances[0]
                val dy = distances[1]
                val time = calculateTimeForDeceleration(maxOf(Math.abs(dx), Math.abs(dy)))
                // A target already in place gives zero distance and zero time, and the action is
                // then left unchanged.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            /**
             * 100 ms per inch divided by the density gives ms per pixel, e.g. about 0.23 at 440
             * dpi. That is four times the LinearSmoothScroller default of 25 ms per inch, hence
             * the slower glide.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    private companion object {
        const val MILLISECONDS_PER_INCH = 100f
    }
}
