/*
 * Row model for a select filter field: a title, a displayed value and a color resource id for it,
 * with the source Field.Select reachable only through meta.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorRes
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldSelectItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldSelectAdapterItem(
        private val field: Field.Select,
        val title: String,
        val value: String,
        @ColorRes val valueTextColorRes: Int
) : AdapterItem {

    /**
     * A new meta wrapping field is built on every read.
     */
    override val meta: FilterFieldSelectItemMeta get() = FilterFieldSelectItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Data-class equality includes the private field, so a changed Field.Select alone makes
        // this false.
        return item is FilterFieldSelectAdapterItem && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FilterFieldSelectAdapterItem
    }

    override fun shouldCompareContents(): Boolean = true

}
