/*
 * List item for a titled block of tariff rows, identified by its id and never compared by content,
 * so a block with the same id always counts as unchanged.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class TariffPackBlockItem(
    val id: String,
    val title: String,
    val items: List<TariffPackRowItem>,
    override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {

    /**
     * Equal ids give equal values, but distinct ids can still share a 32-bit hash.
     */
    override val stableId: Long
        get() = id.hashCode().toLong()

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffPackBlockItem && item.stableId == stableId
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return true
    }

    override fun shouldCompareContents(): Boolean {
        return false
    }
}
