/*
 * Diff callback that attaches a StoreEditEditItemPayload to changes between two StoreEditEditItem
 * instances and leaves every other pair to the base class.
 */
package com.selmetec.youla.store.common.presentation.recycler

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem
import com.selmetec.youla.store.edit.info.presentation.adapter.StoreEditEditItemPayload

class StoreItemDiffItemCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? = when {
        // The payload wraps the new item, so the bound holder receives the updated data alongside
        // the change.
        oldItem is StoreEditEditItem && newItem is StoreEditEditItem -> StoreEditEditItemPayload(newItem)
        else -> super.getChangePayload(oldItem, newItem)
    }
}
