/*
 * Row model for an extended select filter field: a title, a value and a packed ARGB value color,
 * with its Field.SelectExt reachable only through meta.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldSelectExtItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldSelectExtAdapterItem(
        private val field: Field.SelectExt,
        val title: String,
        val value: String,
        @ColorInt val valueTextColor: Int
) : AdapterItem {

    override val meta: FilterFieldSelectExtItemMeta get() = FilterFieldSelectExtItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return itemsTheSame(item) && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Any two items of this class count as the same row, whatever their field or text.
        return item is FilterFieldSelectExtAdapterItem
    }

    override fun shouldCompareContents(): Boolean = true

}
