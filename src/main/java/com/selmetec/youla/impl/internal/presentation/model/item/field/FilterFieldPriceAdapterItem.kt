/*
 * Holds a price filter field's display data as one adapter list row. Any two price rows count as
 * the same item, so a diff matches them by type alone, and content equality then relies on the
 * data-class equals over all six constructor properties.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPriceItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldPriceAdapterItem(
        val field: Field.Price,
        val title: String,
        val inputType: String,
        val value: String,
        @ColorInt val titleColor: Int,
        @ColorInt val valueColor: Int
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is FilterFieldPriceAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
            itemsTheSame(item) && this == item

    override fun shouldCompareContents(): Boolean = true

    /**
     * A new meta object is built on each read and carries only the field, not the title, value or
     * colours.
     */
    override val meta: FilterFieldPriceItemMeta
        get() = FilterFieldPriceItemMeta(this.field)
}
