/*
 * Holds the screen state for editing a store's list of blocks, and lets the view act on either the
 * item list or the empty placeholder through two inline helpers.
 */
package com.selmetec.youla.store.edit.presentation.view_state

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem

data class StoreEditListBlocksViewState(
        val title: String = "",
        val actions: List<StoreActionEntity> = emptyList(),
        val items: List<AdapterItem> = emptyList(),
        var empty: EmptyDummyItem? = null,
        val blockTypes: List<StoreBlockTypeActionItem> = emptyList(),
        val canAddBlock: Boolean = false
) : ViewState {

    /**
     * Runs block only when items is non-empty; with an empty list, block is never called.
     */
    inline fun doIfItems(block: (List<AdapterItem>) -> Unit){
        if(items.isNotEmpty()){
            block.invoke(items)
        }
    }

    /**
     * Skips block and returns null when empty is null, otherwise passes the placeholder to block.
     */
    inline fun doIfEmpty(block: (EmptyDummyItem) -> Unit) = empty?.let(block)
}
