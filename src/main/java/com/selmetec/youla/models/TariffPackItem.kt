/*
 * Top-level tariff pack list item holding an icon, an optional status and nested blocks, compared
 * by full data-class equality.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class TariffPackItem(
    val title: String,
    val status: String? = null,
    val iconUrl: String,
    val items: List<TariffPackBlockItem>,
    override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffPackItem && item.stableId == stableId
    }

    /**
     * Fixed at -1 for every instance, so itemsTheSame matches any other TariffPackItem.
     */
    override val stableId: Long
        get() = -1

    override fun shouldCompareContents(): Boolean {
        return true
    }
}
