/*
 * Presents a Field.Year as an adapter row with a title, value text and value color, and exposes
 * the field through a parcelable meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldYearItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldYearAdapterItem(
    private val field: Field.Year,
    val title: String,
    val value: String,
    @ColorInt val valueTextColor: Int
) : AdapterItem {

    /**
     * Any other year item matches regardless of field or text, so row identity depends only on
     * type.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterFieldYearAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean = itemsTheSame(item) && this == item

    override fun shouldCompareContents(): Boolean = true

    /**
     * A new meta is built on every read, carrying the field but not the title, value or color.
     */
    override val meta: FilterFieldYearItemMeta
        get() = FilterFieldYearItemMeta(this.field)
}
