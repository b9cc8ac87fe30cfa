/*
 * Toggle row in the filter list whose meta carries its checked state and FilterSwitchType.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.filters.presentation.model.meta.FilterSwitchItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterSwitchAdapterItem(
        val type: FilterSwitchType,
        val isChecked: Boolean,
        val title: String,
        val isNew: Boolean = false
) : AdapterItem {

    override val meta
        get() = FilterSwitchItemMeta(isChecked, type)

    /**
     * Equality covers type, isChecked, title and isNew, so a change to any of them marks the
     * contents as changed.
     */
    override fun contentsTheSame(item: AdapterItem) = item is FilterSwitchAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem) = item is FilterSwitchAdapterItem
}
