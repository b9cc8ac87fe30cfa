/*
 * Picker row with a title and the currently chosen entry. The list of choices and the picker type
 * stay private and reach consumers only through meta.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.filters.presentation.model.meta.FilterPickerItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterPickerAdapterItem(
    private val values: List<String>,
    private val type: FilterPickerType,
    val title: String,
    val currentItem: String,
) : AdapterItem {
    /**
     * A new FilterPickerItemMeta is built on every read, wrapping the private type and values.
     */
    override val meta: FilterPickerItemMeta
        get() = FilterPickerItemMeta(type, values)

    override fun shouldCompareContents(): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterPickerAdapterItem
    /**
     * The private values and type still take part in data-class equality, so a changed choice list
     * counts as a content change.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterPickerAdapterItem && this == item
}
