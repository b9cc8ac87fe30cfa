/*
 * Moves bkgView upward in step with the dependency view whenever the dependency moves up, until
 * bkgView sits a full dependency height above the top; prevDependencyY holds the last dependency
 * position used as the baseline for each delta.
 */
package com.selmetec.youla.filters.presentation.behavior

import android.content.Context
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

class HomeFeedBehavior(
    context: Context,
    private val bkgView: View
) : BaseFeedBehavior(context) {
    /**
     * Baseline starts at -missingPixels, the same bound below which the baseline is no longer
     * updated.
     */
    private var prevDependencyY = -missingPixels.toFloat()

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val childHandled = super.onDependentViewChanged(parent, child, dependency)
        syncDependedViews(dependency)
        return childHandled
    }

    private fun syncDependedViews(dependency: View) {
        // Example: prev 0, dependency now -30, so bkgView moves 30 px up; downward moves are never
        // mirrored.
        if (dependency.y < prevDependencyY && bkgView.y > -dependency.height) {
            val deltaY = prevDependencyY - dependency.y
            prevDependencyY = dependency.y
            bkgView.y += -deltaY
        }
        if (dependency.y >= -missingPixels.toFloat())
            prevDependencyY = dependency.y
    }
}
