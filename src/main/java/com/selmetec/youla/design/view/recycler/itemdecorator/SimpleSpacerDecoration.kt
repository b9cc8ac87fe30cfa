package com.selmetec.youla.design.view.recycler.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same space on each side: [horizontal] left and right, [vertical] top and
 * bottom. Neighbours end up 2 * horizontal apart, so the list's own padding is reduced by the same
 * amounts to keep the outer edges where they were.
 */
class SimpleSpacerDecoration(
    @Px private val horizontal: Int,
    @Px private val vertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
