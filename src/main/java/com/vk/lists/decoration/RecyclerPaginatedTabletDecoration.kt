/*
 * Covers the recycler's left and right padding strips with the theme background color, drawn over
 * a paginated list view. This happens only while its empty view or progress view is visible, or
 * while the recycler has no children. The paint color is resolved on construction and again on
 * every changeTheme call, so draws that follow a theme switch use the new color.
 */
package com.vk.lists.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.vk.core.ui.design.palette.R
import com.vk.core.ui.themes.Themable
import com.vk.lists.RecyclerPaginatedView
import com.vk.palette.VkThemeHelperBase

class RecyclerPaginatedTabletDecoration : RecyclerPaginatedView.Decoration, Themable {

    /**
     * paint and paddingRect are reused on every draw instead of being allocated per frame.
     */
    private val paint = Paint()
    private val paddingRect = Rect()

    init {
        paint.color = resolveBackgroundColor()
    }

    private fun resolveBackgroundColor(): Int {
        return VkThemeHelperBase.resolveColor(R.attr.vk_ui_background)
    }

    override fun changeTheme() {
        paint.color = resolveBackgroundColor()
    }

    override fun onDispatchDrawOver(canvas: Canvas, parent: RecyclerPaginatedView) {
        val emptyView = parent.emptyView
        val progressView = parent.progressView
        val recyclerView = parent.recyclerView
        val needToDrawBackground = recyclerView.childCount == 0

        // Any one condition is enough. A null progressView does not match, which leaves the other
        // two.
        if (emptyView.visibility == View.VISIBLE
            || progressView?.visibility == View.VISIBLE
            || needToDrawBackground) {
            val paddingLeft = recyclerView.paddingLeft
            if (paddingLeft > 0) {
                // The strips span the paginated view's full height rather than the recycler's, and
                // a side is skipped when its padding is zero.
                paddingRect.set(0, 0, paddingLeft, parent.height)
                canvas.drawRect(paddingRect, paint)
            }

            val paddingRight = recyclerView.paddingRight
            if (paddingRight > 0) {
                paddingRect.set(
                    parent.width - paddingRight,
                    0,
                    parent.width,
                    parent.height
                )
                canvas.drawRect(paddingRect, paint)
            }
        }
    }
}
