/*
 * Row model for a large text filter entry that carries just its text and the Field.TextLarge it
 * describes, exposed through meta.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldTextLargeItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldTextLargeAdapterItem(
        private val field: Field.TextLarge,
        val text: String
) : AdapterItem {

    override val meta: FilterFieldTextLargeItemMeta get() = FilterFieldTextLargeItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return itemsTheSame(item) && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Identity is by class alone; any difference in text or field is left to contentsTheSame.
        return item is FilterFieldTextLargeAdapterItem
    }

    override fun shouldCompareContents(): Boolean = true

}
