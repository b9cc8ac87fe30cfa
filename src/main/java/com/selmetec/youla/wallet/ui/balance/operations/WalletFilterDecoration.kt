/*
 * Draws a thin divider along the bottom edge of each visible row in a list backed by a
 * BaseAsyncDifferAdapter, inset by the start and end paddings. The last item gets no divider, and
 * neither does a filter row followed directly by a sub-operations row, so that pair reads as one
 * group.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.utils.dpToPx

class WalletFilterDecoration(
        private val paddingStart: Int = 0,
        private val paddingEnd: Int = 0,
        private val dividerHeight: Int = 1.dpToPx,
        @ColorInt private val dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Item types are read from the adapter's items list, so nothing is drawn for any other
        // adapter.
        val adapter = (parent.adapter as? BaseAsyncDifferAdapter) ?: return
        for (child in parent.children) {
            val position = parent.getChildAdapterPosition(child)
            val nextPosition = position + 1
            // A child that is animating out or not yet bound has no adapter position, so its
            // divider is skipped.
            if (position == RecyclerView.NO_POSITION) continue
            // Both checks exclude the final row: with 5 items, position 4 gives nextPosition 5,
            // which is not below itemCount.
            if (nextPosition >= adapter.itemCount || position == adapter.items.lastIndex) continue

            val currentItem = adapter.items[position]
            val nextItem = adapter.items[nextPosition]
            // no divider between a filter and its sub-operations
            if (currentItem is WalletOperationsFilterItem && nextItem is WalletSubOperationsFilterItem) continue

            // The rectangle spans bottom minus dividerHeight up to bottom, so the line is drawn
            // inside the child's own bounds rather than in a gap below it.
            val bottom = child.bottom.toFloat()
            canvas.drawRect(
                    child.left.toFloat() + paddingStart,
                    bottom - dividerHeight,
                    child.right.toFloat() - paddingEnd,
                    bottom,
                    dividerPaint
            )
        }
    }
}
