package com.selmetec.youla.store.edit.moderation_errors.presentation.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditErrorBlockItem

/**
 * Indents block error cards by margin from both sides and separates two adjacent ones by margin.
 */
class StoreEditErrorBlockDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Under any other adapter type no extra spacing is added.
        val adapter = parent.adapter as? BaseAsyncDifferAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view being removed reports NO_POSITION; it keeps the offsets it has.
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        val item: AdapterItem = adapter.items[position]
        if (item !is StoreEditErrorBlockItem) return
        val nextItem: AdapterItem? = adapter.items.getOrNull(position + 1)
        outRect.left = margin
        outRect.right = margin
        if (nextItem is StoreEditErrorBlockItem) {
            outRect.bottom = margin
        }
    }
}
