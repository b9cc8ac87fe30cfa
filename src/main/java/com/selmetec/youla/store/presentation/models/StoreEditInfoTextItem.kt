/*
 * Describes a static text row whose id and content check both come from the hash of its text.
 */
package com.selmetec.youla.store.presentation.models

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class StoreEditInfoTextItem(val text: String): AdapterItem {
    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    /**
     * With no equals override, content sameness compares text hashes, so two items with equal text
     * count as unchanged.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreEditInfoTextItem && stableId == item.stableId

    override val stableId: Long
        get() = text.hashCode().toLong()

    /**
     * Any item counts as the same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun shouldCompareContents(): Boolean = true
}
