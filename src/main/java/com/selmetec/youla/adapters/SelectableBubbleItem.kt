/*
 * Holds an immutable list item for a selectable bubble with text, a selected flag and arbitrary
 * data.
 */
package com.selmetec.youla.adapters

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class SelectableBubbleItem(val text: String, val selected: Boolean, val data: Any) : AdapterItem{

    /**
     * Every bubble shares the id -1, so stable ids cannot tell bubbles apart.
     */
    override val stableId: Long
        get() = -1

    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item == this
    }

    /**
     * Any two bubbles count as the same item, so diffing relies on contentsTheSame, which is full
     * data-class equality, to spot changes.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is SelectableBubbleItem
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }

}
