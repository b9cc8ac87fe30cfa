/*
 * Adapter list entry for a product preview, carrying its id, image URL, title and subtitle plus
 * list metadata.
 */
package com.selmetec.youla.models.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class VasPreviewProductItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val subTitle: String,
    override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {
    override val stableId: Long = -1L

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Any two instances count as the same item whatever their ids, which fits the shared stableId
     * of -1.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is VasPreviewProductItem

    override fun shouldCompareContents(): Boolean = false
}
