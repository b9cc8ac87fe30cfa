/*
 * Display data for a checkbox filter field as a list item, with only the checked state public and
 * the field reached through meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldCheckboxItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldCheckboxAdapterItem(
    private val field: Field.Checkbox,
    val isChecked: Boolean
) : AdapterItem {
    override val meta get() = FilterFieldCheckboxItemMeta(this.field)

    /**
     * Matches any checkbox item whatever field it holds; contentsTheSame then tells them apart by
     * field and isChecked.
     */
    override fun itemsTheSame(item: AdapterItem) = item is FilterFieldCheckboxAdapterItem

    override fun contentsTheSame(item: AdapterItem) =
        itemsTheSame(item) && this == item

    override fun shouldCompareContents() = true
}
