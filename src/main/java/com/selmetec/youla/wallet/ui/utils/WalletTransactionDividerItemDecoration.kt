/*
 * Paints one-line dividers on top of a transaction list. One anti-aliased Paint is set up once
 * with the given color and reused for every row on each draw pass.
 */
package com.selmetec.youla.wallet.ui.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.wallet.ui.balance.transactions.WalletTransactionItem

/**
 * Every parameter defaults to 0, which means no horizontal insets.
 */
internal class WalletTransactionDividerItemDecoration(
    @ColorInt private val dividerColor: Int = 0,
    private val paddingStart: Int = 0,
    private val paddingEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Divider thickness is one dp converted to pixels, so it stays one dp tall on any screen
     * density.
     */
    private val dividerHeight = 1.dpToPx

    private val paint = Paint()
    private val bounds = Rect()

    init {
        paint.isAntiAlias = true
        paint.color = dividerColor
    }

    // Draws a divider along the bottom of every transaction item that is not rounded at the bottom
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Other adapter types get no dividers, because items are looked up through this adapter's
        // list.
        val adapter = parent.adapter as? BaseAsyncDifferAdapter ?: return

        parent.children.forEach { child ->
            val childPosition = parent.getChildAdapterPosition(child)
            // Children with no adapter position, such as rows being removed, are skipped so the
            // items lookup never receives -1.
            if (childPosition != RecyclerView.NO_POSITION) {
                val item = adapter.items[childPosition]
                if (item is WalletTransactionItem && !item.isRoundedBottom) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // The rectangle covers the child's bottom dividerHeight pixels, inset on both
                    // sides. For example, left 0, right 1080, paddingStart 48 and paddingEnd 16
                    // give x from 48 to 1064.
                    val top = child.bottom.toFloat() - dividerHeight
                    val bottom = child.bottom.toFloat()
                    canvas.drawRect(
                        child.left.toFloat() + paddingStart,
                        top,
                        child.right.toFloat() - paddingEnd,
                        bottom,
                        paint
                    )
                }
            }
        }
    }
}
