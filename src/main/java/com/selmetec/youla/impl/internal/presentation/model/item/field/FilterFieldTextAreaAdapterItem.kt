/*
 * Wraps a Field.TextArea as an adapter list item, with a hint, a value, a required flag and a
 * chars-left label, plus colours for the value and the label.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldTextAreaItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFieldTextAreaAdapterItem(
    private val field: Field.TextArea,
    val hint: String,
    val value: String,
    @ColorInt val valueTextColor: Int,
    val isRequired: Boolean,
    val charsLeftTitle: String,
    @ColorInt val charsLeftTextColor: Int
): AdapterItem {
    override fun shouldCompareContents(): Boolean = true

    /**
     * Builds a new meta that wraps the field on every read.
     */
    override val meta: FilterFieldTextAreaItemMeta
        get() = FilterFieldTextAreaItemMeta(this.field)

    /**
     * Equal only when every constructor value matches, the private field included.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == item

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldTextAreaAdapterItem
}
