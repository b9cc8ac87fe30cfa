/*
 * Separates store contact rows in a RecyclerView backed by a BaseAdapter. getItemOffsets reserves
 * space below a row by looking at the item that follows it, and onDrawOver paints the separator
 * drawable into that space. Both methods read the adapter's items list by adapter position. They
 * must agree on the pair rule, a contact followed by a contact, so that the drawn line lands
 * exactly in the reserved gap.
 */
package com.selmetec.youla.store.info.pages.presentation.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactItem
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactTitleItem

class StoreContactsBlockDecoration(@DrawableRes private val separatorResId: Int) : RecyclerView.ItemDecoration() {

    /**
     * Example with items contact, contact, title: position 0 gets a bottom offset equal to the
     * separator's intrinsic height. Position 1 gets 12 dp before the title. Position 2 is last, so
     * it keeps the default offsets.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val nextPosition = position + 1
        val adapter = parent.adapter as? BaseAdapter
        if (adapter == null || position == RecyclerView.NO_POSITION) return
        if (nextPosition >= adapter.itemCount) return
        val items = adapter.items ?: return

        val nextItem = items[nextPosition]
        val item = items[position]

        val separator = ContextCompat.getDrawable(view.context, separatorResId)!!

        if (nextItem is StoreContactTitleItem && item is StoreContactItem) {
            outRect.bottom = 12.dpToPx
        }
        if (nextItem is StoreContactItem && item is StoreContactItem) {
            outRect.bottom = separator.intrinsicHeight
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val separator = ContextCompat.getDrawable(parent.context, separatorResId)!!

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val adapter = parent.adapter as? BaseAdapter
        if (adapter == null) return
        val items = adapter.items ?: return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position + 1 >= adapter.itemCount) continue
            val item = items[position]
            val nextItem = items[position + 1]

            if (item is StoreContactItem && nextItem is StoreContactItem) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The separator starts at the child's bottom edge plus its bottom margin, which is
                // where the gap from getItemOffsets begins. It spans the parent's width minus its
                // left and right padding.
                val top = child.bottom + params.bottomMargin

                val bottom = top + separator.intrinsicHeight

                separator.setBounds(left, top, right, bottom)
                separator.draw(canvas)
            }
        }
    }
}
