/*
 * List item with prefix text, a link given as a pair of strings, and meta that defaults to
 * ITEM_META_EMPTY.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class LimitsOfferItem(
        val prefix: String,
        val link: Pair<String, String>,
        override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {
    /**
     * Every instance has stableId -1, so itemsTheSame is true for any two LimitsOfferItem objects.
     */
    override val stableId: Long = -1L

    /**
     * This is not a data class, so == compares by reference identity.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean = item is LimitsOfferItem && item.stableId == stableId

    override fun shouldCompareContents(): Boolean = false
}
