package com.selmetec.youla.filters.presentation.behavior

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.selmetec.youla.presentation.view.TitleSearchAppBar
import kotlin.math.roundToInt

/**
 * Scrolling behavior of the feed list under the search app bar. It tracks whether the header was
 * last seen fully shown (false) or fully scrolled off (true).
 */
open class BaseFeedBehavior(context: Context) : AppBarLayout.ScrollingViewBehavior(context, null) {

    protected var dependViewSlideDirection = false
        private set

    /**
     * Tolerance of one dp when the header's position is checked.
     */
    protected val missingPixels: Int = context.resources.displayMetrics.density.roundToInt()

    /**
     * The content follows the header only while it is not sliding by itself.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency is TitleSearchAppBar && !dependency.isSlidingNow()

    /**
     * Nested scrolls are accepted only for FrameLayout children.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = child is FrameLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        dependViewSlideDirection = when {
            // Between the two ends the previous direction is kept.
            dependency.y in -missingPixels.toFloat()..0f -> false
            dependency.y - missingPixels <= -dependency.height -> true
            else -> dependViewSlideDirection
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
