/*
 * Wraps a list of adapter items and an expanded flag as one list entry whose change detection
 * rests on data-class equality.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class VasPlansBlockItem(
        val plansList: List<AdapterItem>,
        val isExpanded: Boolean = false,
        override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {
    override val stableId: Long get() = -1L

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Returns true for any item, so the stable id is never consulted and contentsTheSame alone,
     * comparing plansList, isExpanded and meta, decides whether the entry changed.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun shouldCompareContents(): Boolean = true
}
