/*
 * Sets left and right offsets for RecyclerView items whose view type is in one of the configured
 * sets. In a grid, only the item in the first span gets the left offset, and only the item that
 * ends its row gets the right one. In a linear list, every matching item gets both offsets.
 */
package com.selmetec.youla.adapters.item_decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalOffsetItemDecoration(private val offsetsByViewType: Map<Set<Int>, Pair<Int, Int>>) :
		RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val itemPosition = parent.getChildAdapterPosition(view)
		val layoutManager = parent.layoutManager

		if (itemPosition != RecyclerView.NO_POSITION) {
			val itemViewType = parent.adapter!!.getItemViewType(itemPosition)
			offsetsByViewType.forEach { (offsetViewType, offset) ->
				if (offsetViewType.contains(itemViewType)) {
					// GridLayoutManager is also a LinearLayoutManager, so its branch has to come
					// first.
					when (layoutManager) {
						is GridLayoutManager -> {
							val totalSpanCount = layoutManager.spanCount
							val spanSizeLookup = layoutManager.spanSizeLookup
							val spanSize = spanSizeLookup.getSpanSize(itemPosition)
							val spanIndex = spanSizeLookup.getSpanIndex(itemPosition, totalSpanCount)
							if (spanIndex == 0) {
								outRect.left = offset.first
							}
							// Example: with 3 spans, an item at span index 1 with span size 2 ends
							// the row, because 1 + 2 == 3.
							if (spanIndex + spanSize == totalSpanCount) {
								outRect.right = offset.second
							}
						}
						is LinearLayoutManager -> {
							outRect.left = offset.first
							outRect.right = offset.second
						}
					}
				}
			}
		}
	}
}
