package com.selmetec.youla.impl.internal.presentation.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps room for the collapsing title before the first fast filter: the first item's left offset
 * is asked of [firstItemOffset] each time the list lays out, the other items get none.
 */
class FastFiltersCollapsingButtonDecorator(
    private val firstItemOffset: () -> Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstItemOffset()
        }
    }
}
