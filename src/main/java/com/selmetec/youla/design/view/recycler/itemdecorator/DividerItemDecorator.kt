/*
 * The divider drawable is resolved from dividerRes on first use and cached in divider.
 * getItemOffsets reserves space below eligible items, and onDraw paints into exactly that space.
 * Both ask hasDivider with the same item count, so reserved and drawn rows agree.
 */
package com.selmetec.youla.design.view.recycler.itemdecorator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider drawable below the items of a vertical list. The first [start] items and the
 * last [end] + [footerSize] items get none; [marginTop] is the space above each divider and
 * [inset] moves its left edge in.
 */
class DividerItemDecorator private constructor(
    @DrawableRes private val dividerRes: Int,
    private var divider: Drawable?,
    private val marginTop: Int,
    private val start: Int,
    private val end: Int,
    private val footerSize: Int,
    private val inset: Int
) : RecyclerView.ItemDecoration() {

    @JvmOverloads
    constructor(
        @DrawableRes dividerRes: Int,
        marginTop: Int = 0,
        start: Int = 0,
        end: Int = 1,
        footerSize: Int = 0
    ) : this(dividerRes, null, marginTop, start, end, footerSize, 0)

    /**
     * There is no resource here, so a null drawable means no offsets and no drawing. end is 1, so
     * the last item gets no divider.
     */
    constructor(divider: Drawable?, inset: Int = 0) : this(0, divider, 0, 0, 1, 0, inset)

    private fun dividerOf(parent: RecyclerView): Drawable? {
        if (divider == null && dividerRes != 0) {
            divider = ContextCompat.getDrawable(parent.context, dividerRes)
        }
        return divider
    }

    /**
     * For example, with 10 items, start 0, end 1 and footerSize 2, positions 0 to 6 get dividers.
     */
    private fun hasDivider(position: Int, itemCount: Int): Boolean =
        position != NO_POSITION && position >= start && position < itemCount - end - footerSize

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = dividerOf(parent) ?: return
        if (hasDivider(parent.getChildAdapterPosition(view), state.itemCount)) {
            // intrinsicHeight is −1 for drawables without an intrinsic size; that case is counted
            // as 0.
            outRect.bottom = marginTop + drawable.intrinsicHeight.coerceAtLeast(0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = dividerOf(parent) ?: return
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight
        val itemCount = state.itemCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child), itemCount)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the divider under an item while it animates. top sits at
            // the start of the space reserved below the item plus marginTop.
            val top = child.bottom + params.bottomMargin + marginTop + child.translationY.toInt()
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight.coerceAtLeast(0))
            drawable.draw(canvas)
        }
    }
}
