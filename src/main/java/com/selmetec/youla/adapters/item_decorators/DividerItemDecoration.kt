/*
 * Draws horizontal divider lines between RecyclerView rows, with optional coloured insets at the
 * start and end. getItemOffsets gives each eligible row a bottom gap of size pixels, and onDraw
 * then paints the divider into that gap. Both methods apply the same position test, so a row
 * without a gap never gets a line. The offsets and colours are fixed at construction, usually
 * through Builder.
 */
package com.selmetec.youla.adapters.item_decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.utils.dpToPx

class DividerItemDecoration(
        private var endPositionOffset: Int,
        private var startPadding: Int,
        private var endPadding: Int,
        private var startPositionOffset: Int,
        dividerColor: Int,
        paddingColor: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Keeps the divider at least 1 pixel tall, whatever the converted value is.
     */
    private val size = Math.max(1.dpToPx, 1)
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        color = dividerColor
    }
    private val paddingPaint = Paint().apply {
        isAntiAlias = true
        color = paddingColor
    }
    private val rect = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Uses adapter positions, drawing only for the children that got a gap in
        // getItemOffsets.
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val itemPosition = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            // With 10 items, startPositionOffset 1 and endPositionOffset 0, rows 1 to 8 get a
            // divider and the last row does not. Children without an adapter position (-1) are
            // skipped whenever startPositionOffset is not negative.
            if (itemPosition < startPositionOffset || itemPosition + 1 >= itemCount - endPositionOffset) continue
            parent.getDecoratedBoundsWithMargins(child, rect)
            // The divider fills the bottom size pixels of the decorated bounds, which is exactly
            // the gap added in getItemOffsets.
            val endPosition = rect.bottom.toFloat()
            val topDivider = endPosition - size
            c.drawRect(startPadding.toFloat(), topDivider, (parent.width - endPadding).toFloat(), endPosition, dividerPaint)
            // The start and end gaps are painted with paddingColor.
            c.drawRect(0F, topDivider, startPadding.toFloat(), endPosition, paddingPaint)
            c.drawRect((parent.width - endPadding).toFloat(), topDivider, parent.width.toFloat(), endPosition, paddingPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val position = view.layoutParams as RecyclerView.LayoutParams
        val itemPosition = position.viewAdapterPosition
        // This must stay in step with the test in onDraw. Rows get no gap when there is no
        // adapter.
        if (adapter != null && itemPosition >= startPositionOffset && itemPosition + 1 < adapter.itemCount - endPositionOffset) outRect.set(0, 0, 0, size) else outRect.set(0, 0, 0, 0)
    }

    class Builder {
        private var dividerColor: Int? = null
        private var endPositionOffset = 0
        private var startPadding = 0
        private var endPadding = 0
        private var startPositionOffset = 0

        /**
         * The start and end insets share this one colour.
         */
        private var paddingColor = 0


        fun setDividerColor(color: Int): Builder {
            dividerColor = color
            return this
        }

        fun setEndPositionOffset(endPositionOffset: Int): Builder {
            this.endPositionOffset = endPositionOffset
            return this
        }

        /**
         * This also overwrites paddingColor, so whichever of setStartPadding or setEndPadding is
         * called last decides the inset colour.
         */
        fun setStartPadding(padding: Int, paddingColor: Int = 0): Builder {
            this.paddingColor = paddingColor
            startPadding = padding
            return this
        }

        fun setEndPadding(padding: Int, paddingColor: Int): Builder {
            this.paddingColor = paddingColor
            endPadding = padding
            return this
        }

        fun setStartPositionOffset(startPositionOffset: Int): Builder {
            this.startPositionOffset = startPositionOffset
            return this
        }

        fun build(): DividerItemDecoration {
            // setDividerColor must be called first, or the !! throws.
            return DividerItemDecoration(endPositionOffset, startPadding, endPadding, startPositionOffset, dividerColor!!, paddingColor)
        }

    }
}
