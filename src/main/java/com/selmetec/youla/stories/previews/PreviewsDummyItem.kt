/*
 * Stateless placeholder list entry with a fixed stable id and empty meta.
 */
package com.selmetec.youla.stories.previews

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class PreviewsDummyItem : AdapterItem {
    override val stableId: Long = -1L
    override val meta: AdapterItemMeta get() = ITEM_META_EMPTY
    override fun itemsTheSame(item: AdapterItem): Boolean = item is PreviewsDummyItem
    /**
     * PreviewsDummyItem is not a data class, so == here is reference equality;
     * shouldCompareContents also returns false.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    override fun shouldCompareContents(): Boolean = false
}
