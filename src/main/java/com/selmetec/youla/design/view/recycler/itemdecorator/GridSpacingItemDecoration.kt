/*
 * Spaces grid cells evenly by giving each cell a share of the gap based on its column, after
 * skipping headerNum leading header items.
 */
package com.selmetec.youla.design.view.recycler.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val isIncludeEdge: Boolean,
    private val headerNum: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as GridLayoutManager
        val spanSizeLookup = manager.spanSizeLookup
        // item position
        val position = parent.getChildAdapterPosition(view) - headerNum
        // Despite its name, this holds the span size; an item spanning all columns gets no left or
        // right offset.
        val groupIndex = spanSizeLookup.getSpanSize(position + headerNum)
        val isFullSpan = groupIndex == spanCount

        if (position < 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }
        // item column
        val column = spanSizeLookup.getSpanIndex(position + headerNum, spanCount)
        if (isIncludeEdge) {
            if (!isFullSpan) {
                // Example: with spanCount 3 and spacing 12, columns 0, 1 and 2 get left 12, 8, 4
                // and right 4, 8, 12, so every gap is 12.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            }

            // The first spanCount positions count as the top row.
            if (position < spanCount) {
                outRect.top = spacing
            }

            outRect.bottom = spacing
        } else {
            if (!isFullSpan) {
                // The same example without edges gives left 0, 4, 8 and right 8, 4, 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
