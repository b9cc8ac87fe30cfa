/*
 * Holds the display state of a profile-data filter row as an immutable list item. Its meta wraps
 * only the field. The adapter treats any two such rows as one row and compares all constructor
 * properties to detect changes.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldProfileDataItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldProfileDataAdapterItem(
        val field: Field.ProfileData,
        val title: String,
        val value: String,
        val isArrowVisible: Boolean,
        @ColorInt val titleTextColor: Int
) : AdapterItem {

    override val meta: FilterFieldProfileDataItemMeta
        get() = FilterFieldProfileDataItemMeta(this.field)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // A different value, arrow visibility or title color fails this check and makes the row
        // redraw.
        return itemsTheSame(item) && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FilterFieldProfileDataAdapterItem
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }

}
