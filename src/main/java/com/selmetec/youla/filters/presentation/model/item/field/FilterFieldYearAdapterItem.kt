/*
 * Row model for a year filter field with a title, a displayed value and an ARGB value color, its
 * Field.Year reachable through meta.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldYearItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldYearAdapterItem(
        private val field: Field.Year,
        val title: String,
        val value: String,
        @ColorInt val valueTextColor: Int
) : AdapterItem {

    override val meta: FilterFieldYearItemMeta get() = FilterFieldYearItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // The class check runs first, so == only meets another year item; a differing
        // valueTextColor alone makes this false.
        return itemsTheSame(item) && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FilterFieldYearAdapterItem
    }

    override fun shouldCompareContents(): Boolean = true

}
