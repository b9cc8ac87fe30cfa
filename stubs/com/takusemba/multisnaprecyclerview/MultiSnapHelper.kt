// Stand-in for com.takusemba:multisnaprecyclerview 2.x (MultiSnapHelper), which no registry serves; the served 1.3.3 is built on the Support Library.
package com.takusemba.multisnaprecyclerview

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Snaps a linear list to [gravity], moving at most [snapCount] items per fling, and reports the
 * item it settled on to the listener once scrolling stops.
 */
class MultiSnapHelper(
    private val gravity: SnapGravity = SnapGravity.CENTER,
    private val snapCount: Int = 1,
    private val millisecondsPerInch: Float = 100f
) : SnapHelper() {

    private var recyclerView: RecyclerView? = null
    private var listener: OnSnapListener? = null
    private var lastSnappedPosition = RecyclerView.NO_POSITION

    private val idleListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val view = findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(view)
            if (position != RecyclerView.NO_POSITION && position != lastSnappedPosition) {
                lastSnappedPosition = position
                listener?.snapped(position)
            }
        }
    }

    fun setListener(listener: OnSnapListener?) {
        this.listener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(idleListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(idleListener)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToAnchor(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToAnchor(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = helperFor(layoutManager) ?: return null
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(distanceToAnchor(child, helper))
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val current = findSnapView(layoutManager)?.let(layoutManager::getPosition) ?: return RecyclerView.NO_POSITION
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        val step = if (velocity > 0) snapCount else if (velocity < 0) -snapCount else 0
        val last = layoutManager.itemCount - 1
        if (last < 0) return RecyclerView.NO_POSITION
        return (current + step).coerceIn(0, last)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        val context = recyclerView?.context ?: return null
        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val distances = calculateDistanceToFinalSnap(layoutManager, targetView)
                val dx = distances[0]
                val dy = distances[1]
                val time = calculateTimeForDeceleration(maxOf(abs(dx), abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                millisecondsPerInch / displayMetrics.densityDpi
        }
    }

    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper? = when {
        layoutManager.canScrollHorizontally() -> OrientationHelper.createHorizontalHelper(layoutManager)
        layoutManager.canScrollVertically() -> OrientationHelper.createVerticalHelper(layoutManager)
        else -> null
    }

    /**
     * How far the view must move for its gravity edge (or centre) to meet the list's.
     */
    private fun distanceToAnchor(view: View, helper: OrientationHelper): Int = when (gravity) {
        SnapGravity.START -> helper.getDecoratedStart(view) - helper.startAfterPadding
        SnapGravity.END -> helper.getDecoratedEnd(view) - helper.endAfterPadding
        SnapGravity.CENTER -> {
            val childCenter = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
            val listCenter = helper.startAfterPadding + helper.totalSpace / 2
            childCenter - listCenter
        }
    }
}
