/*
 * Draws horizontal dividers under the rows of the operations filter list. It leaves out the
 * divider between an operation row and a sub-operation row right after it, so a selected operation
 * and its payment types read as one group. Items are read from the adapter rather than from the
 * views. Nothing is drawn unless the RecyclerView's adapter is a BaseAsyncDifferAdapter.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletOperationsFilterItem
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletSubOperationsFilterItem

/**
 * Paddings and height are in pixels. dividerHeight defaults to 1dp converted to pixels, and
 * paddings default to zero.
 */
class WalletFilterDecoration(
    private val paddingStart: Int = 0,
    private val paddingEnd: Int = 0,
    private val dividerHeight: Int = 1.dpToPx,
    @ColorInt private val dividerColor: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Built once and reused on every draw pass.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dividerColor }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (parent.adapter as? BaseAsyncDifferAdapter)?.let { adapter ->
            parent.children.forEach { view ->
                val position = parent.getChildAdapterPosition(view)
                // Skips views with no adapter position, such as rows being removed, and skips the
                // last row. This keeps the next-item lookup below in bounds.
                if (
                    position != RecyclerView.NO_POSITION &&
                    position + 1 < adapter.itemCount &&
                    position != adapter.items.lastIndex
                ) {
                    val item = adapter.items[position]
                    val nextItem = adapter.items[position + 1]
                    // No divider between an operation and its first sub-operation
                    if (item !is WalletOperationsFilterItem || nextItem !is WalletSubOperationsFilterItem) {
                        // The divider sits inside the bottom edge of the row, dividerHeight pixels
                        // tall, inset by paddingStart and paddingEnd. Because this is onDrawOver,
                        // it is painted on top of the row content.
                        canvas.drawRect(
                            view.left.toFloat() + paddingStart,
                            view.bottom.toFloat() - dividerHeight,
                            view.right.toFloat() - paddingEnd,
                            view.bottom.toFloat(),
                            dividerPaint,
                        )
                    }
                }
            }
        }
    }
}
