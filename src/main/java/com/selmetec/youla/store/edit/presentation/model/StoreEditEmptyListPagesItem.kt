/*
 * A text-only row shown in place of an empty page list.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

class StoreEditEmptyListPagesItem(
    val text: String
) : AdapterItem {

    override val meta: AdapterItemMeta
        get() = super.meta

    /**
     * Returns true without comparing text, so a changed text alone is not seen as new content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreEditEmptyListPagesItem

}
