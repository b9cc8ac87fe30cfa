/*
 * Describes one fast-filter button entry for a list adapter: a text, optional icons, clickability
 * flags for the baloon and the button, and a start margin for the button. Diffing matches entries
 * by FilterID and treats them as unchanged only when all seven fields are equal.
 */
package com.selmetec.youla.filters.domain.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class FastFilterAdapterItem(
    val id: FilterID,
    val icon: Int? = null,
    val buttonIcon: Int? = null,
    val baloonClickable: Boolean,
    val buttonClickable: Boolean,
    val buttonStartMargin: Int,
    val text: String
) : AdapterItem, FastFilterItem {
    /**
     * All instances share this value, so item identity comes from itemsTheSame.
     */
    override val stableId: Long get() = -1L
    override val meta: AdapterItemMeta get() = ITEM_META_EMPTY

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    /**
     * Only the id is compared, so an entry whose text or icons change is still the same item and
     * then goes on to contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FastFilterAdapterItem && item.id == id
    }

    override val filterId: FilterID
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FastFilterAdapterItem) return false

        if (id != other.id) return false
        if (icon != other.icon) return false
        if (buttonIcon != other.buttonIcon) return false
        if (baloonClickable != other.baloonClickable) return false
        if (buttonClickable != other.buttonClickable) return false
        if (buttonStartMargin != other.buttonStartMargin) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Uses the same seven fields as equals, in the same order; buttonStartMargin is added directly
     * as an Int, and a null icon adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (buttonIcon?.hashCode() ?: 0)
        result = 31 * result + (if (baloonClickable) 1 else 0)
        result = 31 * result + (if (buttonClickable) 1 else 0)
        result = 31 * result + buttonStartMargin
        result = 31 * result + text.hashCode()
        return result
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }

    override fun toString(): String {
        return "FastFilterAdapterItem(id=$id, icon=$icon, buttonIcon=$buttonIcon, baloonClickable=$baloonClickable, " +
                "buttonClickable=$buttonClickable, buttonStartMargin=$buttonStartMargin, text=$text)"
    }
}
