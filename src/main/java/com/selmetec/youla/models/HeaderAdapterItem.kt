/*
 * List header item with a stableId computed once at construction.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import com.selmetec.youla.utils.ViewType

data class HeaderAdapterItem(
    val text: String,
    override val meta: AdapterItemMeta = ITEM_META_EMPTY,
) : AdapterItem {

    override val stableId: Long = ViewType.generateStableId(this)

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    /**
     * Any two headers count as the same item, so they are then compared by text and meta through
     * data-class equality.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is HeaderAdapterItem
    override fun shouldCompareContents(): Boolean = true
}
