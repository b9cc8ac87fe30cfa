package com.selmetec.youla.design.component.image_field.adapter

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceInPx between neighbouring items of a horizontal list; the first item keeps its start
 * edge and the last its end edge.
 */
class HorizontalSpaceItemDecorator(
    @Px private val spaceInPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) {
        	return
        }
        outRect.left = spaceInPx
    }
}
