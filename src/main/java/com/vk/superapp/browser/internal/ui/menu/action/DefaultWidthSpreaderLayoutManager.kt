/*
 * Lays out menu items in a row or column that never scrolls, giving each child an equal share of
 * the manager's padded length along the orientation. RecyclerView can create child layout params
 * through any of three factory methods. All three pass through spreadItemSize, so every child gets
 * the shared size however its params were built. The non-orientation dimension is left as the
 * parent factory set it.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class DefaultWidthSpreaderLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().spreadItemSize()

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).spreadItemSize()

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams =
        super.generateLayoutParams(c, attrs).spreadItemSize()

    // Splits the available space evenly between all items along the layout orientation.
    private fun RecyclerView.LayoutParams.spreadItemSize(): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> {
                // For example, a width of 1000 with 20 padding on each side and 3 items gives 960
                // / 3 = 320 per item. With 7 items it gives 137.14, which rounds to 137.
                width = ((this@DefaultWidthSpreaderLayoutManager.width - paddingRight - paddingLeft)
                    .toDouble() / itemCount).roundToInt()
            }
            VERTICAL -> {
                height = ((this@DefaultWidthSpreaderLayoutManager.height - paddingBottom - paddingTop)
                    .toDouble() / itemCount).roundToInt()
            }
        }
        return this
    }
}
