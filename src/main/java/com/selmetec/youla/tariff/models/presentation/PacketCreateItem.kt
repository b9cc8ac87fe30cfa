/*
 * Describes a list item for creating a packet, with a description, a title, an accent button text
 * and an optional meta.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.model.ITEM_META_EMPTY

data class PacketCreateItem(
        val description: String,
        val title: String,
        val accentButtonText: String,
        override val meta: AdapterItemMeta = ITEM_META_EMPTY
) : AdapterItem {
    /**
     * This is a plain function rather than an override, and it always returns -1.
     */
    fun getStableId(): Long = -1L

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Any two PacketCreateItem values count as the same item, while contentsTheSame uses
     * data-class equality, so a change of text or meta is a content change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is PacketCreateItem

    override fun shouldCompareContents(): Boolean = true
}
