/*
 * Adds a horizontal offset to narrow RecyclerView items. In a grid only the outer edges of each
 * row get the offset; in a linear list both sides do. Items that wideItem marks as wide, and views
 * with no adapter position, get no offset.
 */
package com.selmetec.youla.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SideOffsetItemDecoration(
        private val offset: Int,
        private val wideItem: (viewType: Int) -> Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        // NO_POSITION shows up for views that are being removed; such views are treated as wide.
        val narrowItem = position != RecyclerView.NO_POSITION &&
                !wideItem.invoke(parent.adapter!!.getItemViewType(position))
        if (narrowItem && layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            // For example, with spanCount 2 and spanSize 1, spanIndex 0 gets only a left offset
            // and spanIndex 1 only a right offset. A full-span item gets both.
            if (spanSize == spanCount || spanIndex == 0) {
                outRect.left = offset
            }
            if (spanSize == spanCount || spanIndex == spanCount - 1) {
                outRect.right = offset
            }
        } else if (narrowItem && layoutManager is LinearLayoutManager) {
            outRect.right = offset
            outRect.left = offset
        }
    }
}
