package com.selmetec.youla.store.common.presentation.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockItem

/**
 * Puts 8 dp between two adjacent block rows; the last block of a run keeps its offsets.
 */
class StoreEditBlockItemDecoration : RecyclerView.ItemDecoration() {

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
        if (item !is StoreEditBlockItem) return
        val nextItem: AdapterItem? = adapter.items.getOrNull(position + 1)
        if (nextItem is StoreEditBlockItem) {
            outRect.bottom = 8.dpToPx
        }
    }
}
