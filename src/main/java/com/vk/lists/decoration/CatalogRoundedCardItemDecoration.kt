/*
 * Extends the rounded-card decoration so that the strip below the adapter's final item is painted
 * with the background paint. Radius, gap, block types and background attribute go to the parent.
 * Only skipRecyclerBottomPadding is kept here, and it decides whether the painted strip may cover
 * the recycler's bottom padding.
 */
package com.vk.lists.decoration

import android.graphics.Canvas
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.ui.design.palette.R
import com.vk.lists.BlockTypeProvider

/**
 * [RoundedCardItemDecoration] that also fills the area below the last item with the background paint.
 */
open class CatalogRoundedCardItemDecoration @JvmOverloads constructor(
    cornerRadius: Float,
    gap: Int,
    blockTypeProvider: BlockTypeProvider,
    @AttrRes bgColorRes: Int = R.attr.vk_ui_background,
    private val skipRecyclerBottomPadding: Boolean = true
) : RoundedCardItemDecoration(
    cornerRadius = cornerRadius,
    gap = gap,
    blockTypeProvider = blockTypeProvider,
    bgColorRes = bgColorRes
) {

    override fun onDrawBottomPadding(canvas: Canvas, parent: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        children.lastOrNull()?.let {
            val adapterPosition = parent.getChildAdapterPosition(it)
            // Runs only when the last entry of children holds the final adapter position, so
            // nothing is painted while further items exist.
            if (adapterPosition == adapter.itemCount - 1) {
                parent.getDecoratedBounds(it, tempRectF)
                // With flag 4 in the block type, the strip starts gap pixels above the decorated
                // bottom.
                val bottom = if (hasFlag(getBlockType(adapterPosition), 4)) (tempRectF.bottom - gap) else tempRectF.bottom
                val fill = when {
                    // A block type of exactly 1 ends the strip at the item's decorated bottom. The
                    // other cases reach parent.bottom, or stop at the bottom padding.
                    getBlockType(adapterPosition) == 1 -> tempRectF.bottom.toInt()
                    skipRecyclerBottomPadding || hasFlag(getBlockType(adapterPosition), 4) || hasFlag(getBlockType(adapterPosition), 0) -> parent.bottom
                    else -> parent.bottom - parent.paddingBottom
                }
                tempRect.apply {
                    set(parent.paddingLeft, bottom.toInt(), parent.width - parent.paddingRight, fill)
                }
                tempRectF.set(tempRect)
                canvas.drawRect(tempRectF, paint)
            }
        }
    }
}
