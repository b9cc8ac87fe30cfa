/*
 * Draws a thin line at the bottom of each visible wallet transaction row whose isRoundedBottom is
 * false. It finds each row's model by its adapter position in the BaseAsyncDifferAdapter item
 * list, and insets the line by paddingStart and paddingEnd.
 */
package com.selmetec.youla.wallet.balance.presentation.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionItem

class WalletTransactionDividerItemDecoration(
        @ColorInt private val dividerColor: Int = 0,
        private val paddingStart: Int = 0,
        private val paddingEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * One dp converted to pixels once, at construction; this is the thickness of the line.
     */
    private val dividerHeight = getDpToPx(1)
    private val dividerPaint = Paint()
    private val boundsRect = Rect()

    init {
        with(dividerPaint) {
            isAntiAlias = true
            color = dividerColor
        }
    }

    /**
     * This runs after the children are drawn, so the line paints on top of row content. If the
     * adapter is not a BaseAsyncDifferAdapter, nothing is drawn.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        (parent.adapter as? BaseAsyncDifferAdapter)?.let { adapter ->
            parent.children.forEach {
                // Children that report NO_POSITION, such as rows being removed, are skipped so
                // that items is never indexed with it.
                parent.getChildAdapterPosition(it).takeIf { position ->
                     position != RecyclerView.NO_POSITION

                }?.let { position ->
                    adapter.items[position].let { adapterItem ->
                        if (adapterItem is WalletTransactionItem && !adapterItem.isRoundedBottom) {
                            parent.getDecoratedBoundsWithMargins(it, boundsRect)
                            // The rectangle covers the child's own last dividerHeight pixels, not
                            // space below it. For example, with density 3, bottom 300, left 0,
                            // right 1080 and paddingStart 48, it spans x 48 to 1080 and y 297 to
                            // 300.
                            val top = it.bottom - dividerHeight
                            val bottom = it.bottom
                            val left = it.left + paddingStart
                            val right = it.right - paddingEnd
                            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
                        }
                    }
                }
            }
        }
    }

}
