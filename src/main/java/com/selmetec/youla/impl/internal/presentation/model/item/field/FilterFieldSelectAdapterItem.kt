/*
 * Wraps a Field.Select with a title, a value and a value colour resource id as an adapter list
 * item, and exposes the field through meta.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorRes
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldSelectItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldSelectAdapterItem(
    private val field: Field.Select,
    val title: String,
    val value: String,
    @ColorRes val valueTextColorRes: Int
): AdapterItem {
    override fun shouldCompareContents(): Boolean = true

    override val meta: FilterFieldSelectItemMeta
        get() = FilterFieldSelectItemMeta(this.field)

    /**
     * Checks the type itself, then uses data class equality, which also compares the private
     * field.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldSelectAdapterItem && this == item

    /**
     * Any two select items count as the same item, whatever field they hold.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldSelectAdapterItem
}
