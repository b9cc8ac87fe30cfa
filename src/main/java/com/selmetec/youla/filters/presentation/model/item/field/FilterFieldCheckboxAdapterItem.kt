/*
 * Wraps a checkbox filter field and its checked state as a list item whose meta carries only the
 * field.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldCheckboxItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldCheckboxAdapterItem(
    private val field: Field.Checkbox,
    val isChecked: Boolean
) : AdapterItem {

    override val meta: FilterFieldCheckboxItemMeta get() =
        FilterFieldCheckboxItemMeta(this.field)

    override fun shouldCompareContents(): Boolean = true

    /**
     * The cast runs only after itemsTheSame has passed, because && short-circuits; equality then
     * compares both field and isChecked.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == (item as FilterFieldCheckboxAdapterItem)

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldCheckboxAdapterItem

}
