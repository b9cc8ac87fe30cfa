/*
 * Describes one switchable fast-filter entry for a list adapter. Diffing treats two entries as the
 * same item when their FilterID matches, and as unchanged only when all six constructor fields are
 * equal.
 */
package com.selmetec.youla.filters.domain.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class CheckableFastFilterAdapterItem(
    val id: FilterID,
    val icon: Int? = null,
    val text: String,
    val value: Boolean,
    val switchEnabled: Boolean,
    val bordered: Boolean = false
) : AdapterItem, FastFilterItem {
    /**
     * All instances report the same stable id, so item identity for diffing comes from
     * itemsTheSame.
     */
    override val stableId: Long get() = -1L
    override val meta: AdapterItemMeta get() = ITEM_META_EMPTY

    /**
     * Delegates to equals, so any field change, such as value going from false to true, marks the
     * entry as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is CheckableFastFilterAdapterItem && item.id == id
    }

    override val filterId: FilterID
        get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CheckableFastFilterAdapterItem) return false

        if (id != other.id) return false
        if (icon != other.icon) return false
        if (text != other.text) return false
        if (value != other.value) return false
        if (switchEnabled != other.switchEnabled) return false
        if (bordered != other.bordered) return false

        return true
    }

    /**
     * Mixes the same six fields that equals compares, so equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (if (value) 1 else 0)
        result = 31 * result + (if (switchEnabled) 1 else 0)
        result = 31 * result + (if (bordered) 1 else 0)
        return result
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }

    override fun toString(): String {
        return "CheckableFastFilterAdapterItem(id=$id, icon=$icon, text=$text, value=$value, " +
                "switchEnabled=$switchEnabled, bordered=$bordered)"
    }
}
