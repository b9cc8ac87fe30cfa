/*
 * Keeps every tab custom view that implements IntersectableView informed of where the selected-tab
 * indicator sits over it. It wraps the indicator drawable in an InsetDrawable with zero insets, so
 * it draws like the drawable it wraps. Each time the TabLayout places the indicator through
 * setBounds, it walks all tabs. For each qualifying tab it converts the indicator's horizontal
 * span into that view's local coordinates.
 */
package com.vk.core.view.components.tabs

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.view.View

import com.google.android.material.tabs.TabLayout

/**
 * Drawable, which is used as [VkDefaultTabLayout.setSelectedTabIndicator].
 * Passes the drawable's horizontal bounds to every tab custom view that implements [IntersectableView].
 */
public class TabProgressDrawableCallback(
    private val tabLayout: TabLayout,
    drawable: Drawable?
) : InsetDrawable(drawable, 0, 0, 0, 0) {

    private fun <T> updateIntersection(tab: TabLayout.TabView, intersectableView: T, drawableLeft: Int, drawableRight: Int)
            where T : View, T : IntersectableView {
        val offset = tab.left + intersectableView.left
        // Example: tab.left 100, view.left 10 and tab width 120 give an offset of 110. An
        // indicator spanning 90..160 becomes start -20, clamped to 0, and end 50, so the call is
        // setIntersection(0, 50). Both ends are clamped to the tab's width, not the custom view's
        // width.
        val intersectionStart = (drawableLeft - offset).coerceIn(0..tab.width)
        val intersectionEnd = (drawableRight - offset).coerceIn(0..tab.width)
        if (intersectionEnd >= intersectionStart) {
            intersectableView.setIntersection(intersectionStart, intersectionEnd)
        } else {
            // A reversed span is reported as an empty intersection.
            intersectableView.setIntersection(0, 0)
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // The wrapped drawable gets its bounds before the tabs are updated, so drawing and
        // intersections follow the same position.
        super.setBounds(left, top, right, bottom)

        // Update each intersectable tab custom view with the drawable's bounds
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            val tabView = tab?.view
            val customView = tab?.customView
            if (customView is IntersectableView && tabView != null) {
                updateIntersection(
                    tab = tabView,
                    intersectableView = customView,
                    drawableLeft = left,
                    drawableRight = right
                )
            }
        }
    }
}
