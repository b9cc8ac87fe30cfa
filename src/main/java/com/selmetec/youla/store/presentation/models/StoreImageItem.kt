/*
 * Adapter list item holding one store image URL and a meta that defaults to ITEM_META_EMPTY.
 */
package com.selmetec.youla.store.presentation.models

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class StoreImageItem(val imageUrl : String, override val meta : AdapterItemMeta = ITEM_META_EMPTY) : AdapterItem {
    override val stableId: Long = -1L

    /**
     * With no equals override in this class, == here checks reference identity.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Returns true for any item, so every pair counts as the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun shouldCompareContents(): Boolean = false
}
