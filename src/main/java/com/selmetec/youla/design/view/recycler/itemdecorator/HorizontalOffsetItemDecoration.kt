/*
 * Adds left and right offsets to items whose view type appears in one of the map's key sets. The
 * value pair holds the left offset, then the right.
 */
package com.selmetec.youla.design.view.recycler.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalOffsetItemDecoration(
    private val viewTypeToOffsetPair: Map<Set<Int>, Pair<Int, Int>>,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition != NO_POSITION) {
            val layoutManager = parent.layoutManager
            val adapter = parent.adapter!!
            val viewType = adapter.getItemViewType(childAdapterPosition)

            // Every matching entry is applied in map order, so a later match can overwrite an
            // earlier one's values.
            viewTypeToOffsetPair.forEach { (viewTypes, offset) ->
                if (viewType in viewTypes) {
                    // GridLayoutManager is also a LinearLayoutManager, so it must be checked
                    // first.
                    if (layoutManager is GridLayoutManager) {
                        val columns = layoutManager.spanCount
                        val spanSizeLookup = layoutManager.spanSizeLookup
                        val spanSize = spanSizeLookup.getSpanSize(childAdapterPosition)
                        val column = spanSizeLookup.getSpanIndex(childAdapterPosition, columns)

                        // In a grid only the outer cells get offsets, e.g. with 2 columns a span-1
                        // item at index 1 ends the row and gets the right one.
                        if (column == 0) {
                            outRect.left = offset.first
                        }

                        if (column + spanSize == columns) {
                            outRect.right = offset.second
                        }
                        return@forEach
                    }

                    if (layoutManager is LinearLayoutManager) {
                        outRect.left = offset.first
                        outRect.right = offset.second
                    }
                }
            }
        }
    }
}
