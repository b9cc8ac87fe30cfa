/*
 * Gives grid items left, right, top and bottom offsets so that neighbouring columns end up
 * separated by the spacing value.
 */
package com.vk.lists.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val columnCount: Int, @Px preferredSpace: Int, private val includeEdge: Boolean, private val headerCount: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * Rounded up to a multiple of 3 so the thirds below are exact. Example: 10 becomes 12, and 12
     * stays 12.
     */
    private val spacing = if (preferredSpace % 3 != 0) preferredSpace + (3 - preferredSpace % 3) else preferredSpace

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Positions that belong to the leading header rows come out negative and get no offsets.
        val position = parent.getChildAdapterPosition(view) - headerCount // item position
        if (position < 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (includeEdge) {
            // With spacing 12 and 3 columns, the offsets are 12/4, 8/8 and 4/12. Each inner gap is
            // 12, each outer edge is 12, and every item loses 16.
            if (position % columnCount == 0) {
                outRect.left = spacing
                outRect.right = spacing / 3
            } else if (position % columnCount == columnCount - 1) {
                outRect.right = spacing
                outRect.left = spacing / 3
            } else {
                outRect.left = spacing * 2 / 3
                outRect.right = outRect.left
            }
            if (position < columnCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Outer edges stay at 0. With spacing 12 the offsets are 0/8, 4/4 and 8/0, so inner
            // gaps are 12 and every item loses 8.
            if (columnCount != 1) {
                if (position % columnCount == 0) {
                    outRect.right = spacing * 2 / 3
                } else if (position % columnCount == columnCount - 1) {
                    outRect.left = spacing * 2 / 3
                } else {
                    outRect.left = spacing / 3
                    outRect.right = outRect.left
                }
            }
            // The first row gets no top offset, and no row gets a bottom offset.
            if (position >= columnCount) outRect.top = spacing
        }
    }

}
