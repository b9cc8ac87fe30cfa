/*
 * Displays the store action items in a list. It registers one delegate for the action item type,
 * handing it the adapter's processor.
 */
package com.selmetec.youla.store.edit.actions_list.presentation.adapter

import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.edit.actions_list.presentation.delegate.StoreBlockTypesActionsDelegate

class StoreActionsBottomSheetAdapter : BaseAdapter() {
    init {
        delegatesManager.addDelegate(StoreBlockTypesActionsDelegate(processor))
    }

    fun updateItems(items: List<AdapterItem>) {
        // Replaces the whole list and redraws everything, with no diffing.
        this.items = items
        notifyDataSetChanged()
    }
}
