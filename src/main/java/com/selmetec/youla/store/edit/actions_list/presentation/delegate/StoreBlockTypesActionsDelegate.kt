/*
 * Lets the list adapter handle StoreBlockTypeActionItem entries, and only those. For each one it
 * inflates the bottom-sheet item layout and builds a view holder. Each view holder gets the shared
 * UI-event processor, so taps in any row go into the one stream the adapter was built with.
 */
package com.selmetec.youla.store.edit.actions_list.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem
import com.selmetec.youla.store.edit.actions_list.presentation.view_holder.StoreBlockTypesActionsViewHolder
import org.reactivestreams.Processor

class StoreBlockTypesActionsDelegate(
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<StoreBlockTypeActionItem, StoreBlockTypesActionsViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreBlockTypeActionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = StoreBlockTypesActionsViewHolder(
        parent.inflate(R.layout.store_block_types_bottom_sheet_item),
        processor
    )
}
