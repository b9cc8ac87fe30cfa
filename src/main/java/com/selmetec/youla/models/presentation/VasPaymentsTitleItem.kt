/*
 * Adapter item for a section title with top and bottom padding, carrying empty metadata by
 * default.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class VasPaymentsTitleItem(
    val title: String,
    val paddingTop: Int,
    val paddingBottom: Int,
    override val meta: AdapterItemMeta = ITEM_META_EMPTY
): AdapterItem {

    /**
     * Fixed at -1, so every title item has the same stable id.
     */
    override val stableId: Long = -1L

    /**
     * Returns true for any item, even one of another type.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return true
    }

    override fun shouldCompareContents(): Boolean {
        return false
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
