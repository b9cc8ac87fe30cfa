/*
 * Gives items top and bottom offsets chosen by their adapter view type, using a map from sets of
 * view types to (top, bottom) pixel pairs.
 */
package com.selmetec.youla.design.view.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair

class VerticalOffsetItemDecoration(
    private val viewTypeToOffsetPair: Map<Set<Int>, Pair<Int, Int>>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as items being removed, get no offsets.
        if(position == RecyclerView.NO_POSITION) return

        val viewType = (parent.adapter!!).getItemViewType(position)
        // Every matching entry writes, so a type found in several sets gets the last match in map
        // iteration order. A type found in no set leaves outRect unchanged.
        for ((itemTypes, offsets) in viewTypeToOffsetPair) {
            if(itemTypes.contains(viewType)) {
                offsets.apply {
                    outRect.top = first
                    outRect.bottom = second
                }
            }
        }
    }
}
