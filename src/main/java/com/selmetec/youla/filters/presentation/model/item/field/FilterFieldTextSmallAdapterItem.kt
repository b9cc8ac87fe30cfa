/*
 * Row model for a small text filter entry, pairing its text with the Field.TextSmall that meta
 * wraps.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldTextSmallItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldTextSmallAdapterItem(
        private val field: Field.TextSmall,
        val text: String
) : AdapterItem {

    override val meta: FilterFieldTextSmallItemMeta get() = FilterFieldTextSmallItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Example: two items for one field with texts "A" and "B" pass itemsTheSame but fail this
        // check.
        return itemsTheSame(item) && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FilterFieldTextSmallAdapterItem
    }

    override fun shouldCompareContents(): Boolean = true

}
