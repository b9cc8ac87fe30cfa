/*
 * List item that pairs a block type with the title shown for it in the actions list.
 */
package com.selmetec.youla.store.edit.actions_list.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.domain.models.AvailableBlockType

class StoreBlockTypeActionItem(
        val type: AvailableBlockType,
        val title: CharSequence
) : AdapterItem {
    /**
     * Every StoreBlockTypeActionItem counts as the same item; contents differ only when the titles
     * differ, and the type is not compared.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreBlockTypeActionItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
            (item as? StoreBlockTypeActionItem)?.let {
                title == it.title
            } ?: false
}
