/*
 * Data item for a promocodes block, holding nested items, an id and a title, and compared by
 * data-class equality.
 */
package com.selmetec.youla.feed.adapter

import com.selmetec.youla.models.AdapterItem

data class PromocodesBlockAdapterItem(
    val items: List<AdapterItem>,
    val id: String,
    val title: String
): AdapterItem {
    override fun contentsTheSame(item: AdapterItem) = this == item

    /**
     * Any other block counts as the same item, whatever its id.
     */
    override fun itemsTheSame(item: AdapterItem) = item is PromocodesBlockAdapterItem

    override val meta: PromocodesBlockMeta = PromocodesBlockMeta()
}
