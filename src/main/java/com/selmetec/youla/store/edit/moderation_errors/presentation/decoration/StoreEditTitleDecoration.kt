/*
 * Sets the vertical spacing around title rows in the moderation-errors list by checking the
 * neighbouring adapter items. A title gets no top gap after an info-text item and 24dp otherwise.
 * It gets 16dp below when an error block follows and 12dp otherwise.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.presentation.model.StoreEditTitleItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditErrorBlockItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditInfoTextItem

class StoreEditTitleDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only this adapter type exposes its items list, so any other adapter keeps the offsets
        // that super set.
        val adapter = parent.adapter as? BaseAsyncDifferAdapter ?: return

        val currentPos = parent.getChildAdapterPosition(view)
        val prevPos = currentPos - 1
        val nextPos = currentPos + 1

        // getChildAdapterPosition returns a negative value (NO_POSITION) for a view being removed
        // or not yet bound, which gives null here and so no offsets.
        val currentItem: AdapterItem? = if (currentPos >= 0) {
            adapter.items[currentPos]
        } else {
            null
        }

        val prevItem: AdapterItem? = if (prevPos >= 0 && prevPos < adapter.itemCount) {
            adapter.items[prevPos]
        } else {
            null
        }

        val nextItem: AdapterItem? = if (nextPos >= 0 && nextPos < adapter.itemCount) {
            adapter.items[nextPos]
        } else {
            null
        }

        val topOffset = if (prevItem is StoreEditInfoTextItem) {
            0
        } else {
            24.dpToPx
        }

        val bottomOffset = if (nextItem is StoreEditErrorBlockItem) {
            16.dpToPx
        } else {
            12.dpToPx
        }

        // Both offsets are worked out for every child but applied only to titles, and left and
        // right keep the values from super. For example, a title at position 0 (so prevItem is
        // null) followed by an error block gets top 24dp and bottom 16dp.
        if (currentItem is StoreEditTitleItem) {
            outRect.set(
                outRect.left,
                topOffset,
                outRect.right,
                bottomOffset
            )
        }
    }
}
