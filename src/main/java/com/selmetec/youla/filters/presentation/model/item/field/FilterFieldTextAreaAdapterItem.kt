/*
 * Row model for a multi-line text filter field: a hint, the current value, a required flag and a
 * chars-left caption, each text with its own ARGB color.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldTextAreaItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldTextAreaAdapterItem(
        private val field: Field.TextArea,
        val hint: String,
        val value: String,
        @ColorInt val valueTextColor: Int,
        val isRequired: Boolean,
        val charsLeftTitle: String,
        @ColorInt val charsLeftTextColor: Int
) : AdapterItem {

    override val meta: FilterFieldTextAreaItemMeta get() = FilterFieldTextAreaItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // True only for another item of this class that is equal in all seven properties, the
        // private field included, so a changed chars-left caption alone counts as new contents.
        return itemsTheSame(item) && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FilterFieldTextAreaAdapterItem
    }

    override fun shouldCompareContents(): Boolean = true

}
