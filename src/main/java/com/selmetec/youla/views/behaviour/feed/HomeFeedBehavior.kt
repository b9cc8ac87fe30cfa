/*
 * Moves a background view up by the same amount as the header whenever the header rises past its
 * lowest recorded position. This stops once the background is a header height above its origin.
 */
package com.selmetec.youla.views.behaviour.feed

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selmetec.youla.views.TitleSearchAppBar

class HomeFeedBehavior(context: Context, header: TitleSearchAppBar, private val bkgView: View) : BaseFeedBehavior(context, header) {
    /**
     * Last header y that moved the background. It starts at the lower edge of the rest tolerance.
     */
    private var prevDependencyY = -missingPixels.toFloat()

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
            super.onDependentViewChanged(parent, child, dependency).also {
                syncDependedViews(dependency)
            }

    /**
     * Сдвигает фоновую вью вверх вслед за [dependency], пока та поднимается.
     * @param dependency - view, за положением которого следует фон.
     */
    private fun syncDependedViews(dependency: View) {
        if (dependency.y < prevDependencyY && bkgView.y > -dependency.height) {
            // For example, prev -10 and y -30 give dY 20, so the background rises 20px.
            val dY = prevDependencyY - dependency.y
            prevDependencyY = dependency.y
            bkgView.y += -dY
        }
        // The baseline resets only near rest, so partial downward moves don't re-arm the
        // background.
        if (dependency.y >= -missingPixels.toFloat()) {
            prevDependencyY = dependency.y
        }
    }
}
