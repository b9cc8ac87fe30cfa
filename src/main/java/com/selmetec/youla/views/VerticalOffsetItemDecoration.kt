/*
 * Gives RecyclerView items top and bottom offsets chosen by their view type, from a map of
 * view-type sets to (top, bottom) pairs. Every entry is checked, so when a type lies in several
 * sets the last match in the map's iteration order wins. Unmatched types and views without a
 * position keep the incoming rect.
 */
package com.selmetec.youla.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalOffsetItemDecoration(private val viewTypeToOffsetPair: Map<Set<Int>, Pair<Int, Int>>)
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            parent.adapter!!.getItemViewType(position).let { viewType ->
                viewTypeToOffsetPair
                        .entries
                        .forEach { (viewTypes, offsetPair) ->
                            if (viewTypes.contains(viewType)) {
                                outRect.top = offsetPair.first
                                outRect.bottom = offsetPair.second
                            }
                        }
            }
        }
    }
}
