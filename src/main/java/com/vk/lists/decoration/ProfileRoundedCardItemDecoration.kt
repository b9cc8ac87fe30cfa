/*
 * Rounded-card decoration for a profile list. A callback decides per view whether offsets are
 * applied, and top-padding drawing is switched off. Bounds are computed from the margins-inclusive
 * rectangle plus the child's translation.
 */
package com.vk.lists.decoration

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vk.lists.BlockTypeProvider

class ProfileRoundedCardItemDecoration(
    cornerRadius: Float,
    gap: Int,
    blockTypeProvider: BlockTypeProvider,
    private val useItemOffset: (View, RecyclerView) -> Boolean
) : RoundedCardItemDecoration(
    cornerRadius = cornerRadius,
    gap = gap,
    blockTypeProvider = blockTypeProvider
) {
    /**
     * For the first item the top edge is also shifted by the recycler's top padding.
     */
    override fun RecyclerView.getDecoratedBounds(child: View, rectF: RectF, position: Int?) {
        // tempRect serves as shared scratch space and is emptied again after it is copied into
        // rectF.
        getDecoratedBoundsWithMargins(child, tempRect)
        rectF.set(tempRect)
        // For position 0 the bottom edge gets no translationY. Example: top 0, translationY 10 and
        // paddingTop 16 give top 26 with an unchanged bottom. A null position takes the plain
        // offset branch.
        if (position == 0) {
            val localTop = child.translationY + paddingTop
            rectF.apply {
                left += child.translationX
                right += child.translationX
                top += localTop
            }
        } else {
            rectF.offset(child.translationX, child.translationY)
        }
        tempRect.setEmpty()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When the callback returns false, outRect is left as received, so this decoration adds no
        // offsets to that view.
        if (useItemOffset(view, parent)) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun shouldDrawTopPadding(): Boolean = false
}
