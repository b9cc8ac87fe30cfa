/*
 * Wraps a Field.SelectExt with a title, a value and a ready colour int (not a resource id) as an
 * adapter list item.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldSelectExtItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldSelectExtAdapterItem(
    private val field: Field.SelectExt,
    val title: String,
    val value: String,
    @ColorInt val valueTextColor: Int
): AdapterItem {
    override fun shouldCompareContents(): Boolean = true

    override val meta: FilterFieldSelectExtItemMeta
        get() = FilterFieldSelectExtItemMeta(this.field)

    /**
     * Reuses the class check, then uses data class equality, which includes the private field and
     * the colour.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == item

    /**
     * Any two SelectExt items count as the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldSelectExtAdapterItem
}
