/*
 * Row model for a selectable field, identified by its id.
 */
package com.selmetec.youla.recognition.ui.adapter

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class FieldAdapterItem(
    val id: String,
    val text: String,
    val selected: Boolean
) : AdapterItem {
    /**
     * Derived from the id's hash, so the same id gives the same stableId whenever the list is
     * rebuilt.
     */
    override val stableId: Long get() = id.hashCode().toLong()
    override val meta: AdapterItemMeta get() = ITEM_META_EMPTY

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this
    /**
     * Identity uses only id, while data-class equality also compares text and selected, so
     * toggling selection counts as a content change of the same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FieldAdapterItem && item.id == this.id
    override fun shouldCompareContents(): Boolean = true
}
