/*
 * Draws a separator drawable between each pair of adjacent StoreEditStaticPageItem entries in a
 * list backed by a BaseAsyncDifferAdapter. getItemOffsets reserves space under the first item of
 * such a pair, sized to the drawable's intrinsic height, and onDraw paints the drawable into that
 * gap. Both methods read the adapter's items by position, so they act only when the parent's
 * adapter is that type.
 */
package com.selmetec.youla.store.edit.presentation.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.store.edit.presentation.model.StoreEditStaticPageItem

class StoreEditStaticPageItemDecoration(
    context: Context,
    @DrawableRes separatorResId: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded on first use; if it is null, getItemOffsets keeps the default bottom offset and
     * onDraw draws nothing.
     */
    val separator: Drawable? by lazy {
        context.getDrawableCompat(separatorResId)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val nextPosition = position + 1
        val adapter = parent.adapter as? BaseAsyncDifferAdapter

        // A view whose adapter position is unknown gets NO_POSITION and is skipped, and the last
        // item has no successor, so neither gets an offset.
        if (adapter != null && position != RecyclerView.NO_POSITION && nextPosition < adapter.itemCount) {
            val currentItem = adapter.items[position]
            val nextItem = adapter.items[nextPosition]

            if (currentItem is StoreEditStaticPageItem && nextItem is StoreEditStaticPageItem) {
                // Example: a drawable 2 px high sets outRect.bottom to 2 for the first of two
                // consecutive static page items.
                outRect.bottom = separator?.intrinsicHeight.orValue(outRect.bottom)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val adapter = parent.adapter as? BaseAsyncDifferAdapter

        if (adapter != null) {
            for (position in 0 until adapter.itemCount) {
                val currentItem = adapter.items[position]
                val nextPosition = position + 1

                // Reaching the last item ends the whole draw pass, since there is no next item to
                // pair it with.
                if (nextPosition >= adapter.itemCount) return

                val nextItem = adapter.items[nextPosition]

                if (currentItem is StoreEditStaticPageItem && nextItem is StoreEditStaticPageItem) {
                    val dividerDrawable = separator

                    if (dividerDrawable != null) {
                        val left = parent.paddingLeft
                        val right = parent.width - parent.paddingRight
                        // Positions without a bound view holder, such as ones scrolled off screen,
                        // are skipped.
                        val view = parent.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                        // The divider starts below the view's bottom margin, inside the gap
                        // reserved by getItemOffsets.
                        val top = view.bottom + layoutParams.bottomMargin
                        val bottom = top + dividerDrawable.intrinsicHeight

                        dividerDrawable.setBounds(left, top, right, bottom)
                        dividerDrawable.draw(canvas)
                    }
                }
            }
        }
    }
}
