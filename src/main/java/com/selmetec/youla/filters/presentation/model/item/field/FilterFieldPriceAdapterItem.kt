/*
 * Holds the display state of a price filter row as an immutable list item. Its meta wraps only the
 * field. The adapter treats any two price rows as the same row, then uses data-class equality to
 * decide whether it must redraw.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPriceItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldPriceAdapterItem(
        val field: Field.Price,
        val title: String,
        val inputType: String,
        val value: String,
        @ColorInt val titleColor: Int,
        @ColorInt val valueColor: Int
): AdapterItem {
    override val meta: FilterFieldPriceItemMeta
        get() = FilterFieldPriceItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Equality covers all six constructor properties, so a new value, title, input type or
        // color counts as changed contents.
        return itemsTheSame(item) && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FilterFieldPriceAdapterItem
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }
}
