/*
 * Adapter delegate for drag-and-drop page rows of the store edit list. It matches items by type
 * and builds their view holders, giving each holder the UIEvent processor received in the
 * constructor.
 */
package com.selmetec.youla.store.edit.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.presentation.model.StoreEditDragAndDropPageItem
import com.selmetec.youla.store.edit.presentation.view_holder.StoreEditDragAndDropPageViewHolder
import org.reactivestreams.Processor

class StoreEditDragAndDropPageDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditDragAndDropPageItem, StoreEditDragAndDropPageViewHolder>() {

    /**
     * Decided by item type alone, so the surrounding list and the position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ) = item is StoreEditDragAndDropPageItem

    /**
     * Each new holder inflates the layout into the parent and shares the one processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreEditDragAndDropPageViewHolder =
        StoreEditDragAndDropPageViewHolder(parent.inflate(R.layout.store_edit_drag_and_drop_page_item), processor)
}
