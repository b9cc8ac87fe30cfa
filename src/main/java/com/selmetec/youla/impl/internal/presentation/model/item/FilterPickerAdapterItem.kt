/*
 * Holds a picker's title, current selection and option list as one list entry; any two picker
 * items count as the same item.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.impl.internal.presentation.model.meta.FilterPickerItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterPickerAdapterItem(
    private val values: List<String>,
    private val type: FilterPickerType,
    val title: String,
    val currentItem: String
) : AdapterItem {

    /**
     * Built anew on each read from the private type and values, which reach other code only
     * through this meta.
     */
    override val meta: FilterPickerItemMeta
        get() = FilterPickerItemMeta(type, values)

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterPickerAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterPickerAdapterItem && this == item

    override fun shouldCompareContents(): Boolean = true
}
