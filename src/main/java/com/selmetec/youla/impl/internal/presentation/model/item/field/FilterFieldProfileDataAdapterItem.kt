/*
 * Holds a profile-data filter field's display data as one adapter list row. Any two such rows
 * count as the same item, so a diff matches them by type alone, and content equality relies on the
 * data-class equals over all five constructor properties.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldProfileDataItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldProfileDataAdapterItem(
        val field: Field.ProfileData,
        val title: String,
        val value: String,
        val isArrowVisible: Boolean,
        @ColorInt val titleTextColor: Int
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is FilterFieldProfileDataAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
            itemsTheSame(item) && this == item

    override fun shouldCompareContents(): Boolean = true

    /**
     * A new meta object is built on each read and carries only the field, not the title, value or
     * colours.
     */
    override val meta: FilterFieldProfileDataItemMeta
        get() = FilterFieldProfileDataItemMeta(this.field)
}
