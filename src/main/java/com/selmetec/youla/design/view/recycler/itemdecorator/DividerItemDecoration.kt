/*
 * Draws a one-dp horizontal line under chosen list items, with optional colored strips over the
 * left and right padding. getItemOffsets opens a gap of dividerSize below each qualifying item,
 * and onDraw fills that same gap. Both use the same position bounds and isApplicable check, so the
 * two must stay in step. The Builder gathers the same options as the constructor.
 */
package com.selmetec.youla.design.view.recycler.itemdecorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getDpToPx

open class DividerItemDecoration(
    @ColorInt
    dividerColor: Int,
    @ColorInt
    paddingColor: Int = 0,
    private var endPositionOffset: Int = 0,
    private var startPadding: Int = 0,
    private var endPadding: Int = 0,
    private var startPositionOffset: Int = 0,
    private val isApplicablePredicate: ((View, RecyclerView) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {

    /**
     * One dp in pixels, never below 1 px, so the line stays visible on low densities.
     */
    private val dividerSize = 1.getDpToPx().coerceAtLeast(1)
    private val dividerPaint: Paint = Paint()
    private val paddingPaint: Paint = Paint()
    /**
     * onDraw reuses this for each child's bounds instead of allocating a Rect per frame.
     */
    private val decoratedBounds = Rect()

    /**
     * build throws if setDividerColor was never called.
     */
    class Builder {
        @ColorInt
        private var dividerColor: Int? = null
        private var endPositionOffset: Int = 0
        @ColorInt
        private var paddingColor: Int = 0
        private var startPadding: Int = 0
        private var endPadding: Int = 0
        private var startPositionOffset: Int = 0
        private var isApplicablePredicate: ((View, RecyclerView) -> Boolean)? = null

        fun setDividerColor(@ColorInt color: Int): Builder {
            dividerColor = color
            return this
        }

        fun setEndPositionOffset(offset: Int): Builder {
            endPositionOffset = offset
            return this
        }

        // Start and end padding share one paddingColor, so whichever setter runs last sets it for
        // both.
        fun setEndPadding(padding: Int, @ColorInt color: Int = 0): Builder {
            paddingColor = color
            endPadding = padding
            return this
        }

        fun setStartPadding(padding: Int, @ColorInt color: Int = 0): Builder {
            paddingColor = color
            startPadding = padding
            return this
        }

        fun setStartPositionOffset(offset: Int): Builder {
            startPositionOffset = offset
            return this
        }

        fun setIsApplicablePredicate(predicate: ((View, RecyclerView) -> Boolean)?): Builder {
            isApplicablePredicate = predicate
            return this
        }

        fun build() = DividerItemDecoration(
            dividerColor!!,
            paddingColor,
            endPositionOffset,
            startPadding,
            endPadding,
            startPositionOffset,
            isApplicablePredicate
        )

    }

    init {
        dividerPaint.isAntiAlias = true
        // Colors are fixed here once; both Paint objects are reused on every draw.
        dividerPaint.color = dividerColor
        paddingPaint.isAntiAlias = true
        paddingPaint.color = paddingColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val adapterPosition = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        // Example: with 5 items, startPositionOffset 0 and endPositionOffset 1, only positions 0
        // to 2 get gaps. The last item never gets one, and endPositionOffset removes that many
        // more items before it.
        if (adapter != null && adapterPosition >= startPositionOffset &&
            adapterPosition + 1 < adapter.itemCount - endPositionOffset &&
            isApplicable(view, parent)
        ) {
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Subclasses may override this. The default uses the predicate, or accepts every item when no
     * predicate is given.
     */
    open fun isApplicable(child: View, parent: RecyclerView): Boolean {
        return if (isApplicablePredicate != null) {
            isApplicablePredicate.invoke(child, parent)
        } else {
            true
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Uses adapter positions, drawing only for the children that got a gap in
        // getItemOffsets.
        val itemCount = parent.adapter?.itemCount ?: 0
        for (child in 0 until parent.childCount) {
            val currentChild = parent.getChildAt(child)
            val adapterPosition = (currentChild.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            if (adapterPosition < startPositionOffset || adapterPosition + 1 >= itemCount - endPositionOffset) continue
            val isApplicable = isApplicable(currentChild, parent)

            if (!isApplicable) {
                continue
            }

            // These bounds include the bottom gap from getItemOffsets, so the line fills the last
            // dividerSize pixels of the decorated area.
            parent.getDecoratedBoundsWithMargins(currentChild, decoratedBounds)
            val bottom = decoratedBounds.bottom.toFloat()
            // Padding values are pixel distances from the parent's left and right edges; the line
            // runs between them.
            val startX = startPadding.toFloat()
            val endX = (parent.width - endPadding).toFloat()
            val top = bottom - dividerSize
            /* draw divider */
            canvas.drawRect(
                startX,
                top,
                endX,
                bottom,
                dividerPaint
            )

            /* draw padding */
            canvas.drawRect(
                0f,
                top,
                startX,
                bottom,
                paddingPaint
            )
            // The left and right strips use paddingPaint; with the default paddingColor 0 they are
            // fully transparent.
            canvas.drawRect(
                endX,
                top,
                parent.width.toFloat(),
                bottom,
                paddingPaint
            )
        }
    }
}
