/*
 * Spaces the items of a linear list, horizontal or vertical, giving each item half of offsetRes on
 * both sides. If edgeOffsetRes is set, the outer side of the first and last items gets that
 * dimension instead. offsetRes is taken as pixels, while edgeOffsetRes is resolved as a dimension
 * resource.
 */
package com.selmetec.youla.design.view.recycler.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecorator(
    @Px
    val offsetRes: Int,
    @DimenRes
    val edgeOffsetRes: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // super leaves the rect empty, and layout managers other than LinearLayoutManager keep it
        // that way.
        super.getItemOffsets(outRect, view, parent, state)
        (parent.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            val offset = offsetRes / 2
            // Resolved on each call; without it the edges get the same half offset.
            val edgeOffset = edgeOffsetRes?.let { view.context.resources.getDimensionPixelOffset(edgeOffsetRes) }
            val position = layoutManager.getPosition(view)
            val itemsCount = parent.adapter?.itemCount ?: 0

            when (layoutManager.orientation) {
                LinearLayoutManager.HORIZONTAL -> {
                    // Position 0 is checked first, so a single item gets the edge offset only at
                    // its start and a half offset at its end.
                    when (position) {
                        0 -> {
                            outRect.left = edgeOffset ?: offset
                            outRect.right = offset
                        }
                        itemsCount - 1 -> {
                            outRect.left = offset
                            outRect.right = edgeOffset ?: offset
                        }
                        else -> {
                            outRect.left = offset
                            outRect.right = offset
                        }
                    }
                }
                LinearLayoutManager.VERTICAL -> {
                    when (position) {
                        0 -> {
                            outRect.top = edgeOffset ?: offset
                            outRect.bottom = offset
                        }
                        itemsCount - 1 -> {
                            outRect.top = offset
                            outRect.bottom = edgeOffset ?: offset
                        }
                        else -> {
                            outRect.top = offset
                            outRect.bottom = offset
                        }
                    }
                }
            }
        }
    }
}
