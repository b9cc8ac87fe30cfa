/*
 * Wraps a text input filter field as a list item, with its limits, mask, input type, shown value
 * and colors; meta carries only the field.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldInputItemMeta
import com.selmetec.youla.models.AdapterItem

data class FilterFieldInputAdapterItem(
    private val field: Field.Input,
    val floatFactor: Int,
    val maxLength: Int,
    val minValue: Long,
    val maxValue: Long,
    val mask: String,
    val title: String,
    val isHidden: Boolean,
    val inputType: String,
    val value: String,
    @ColorInt val titleColor: Int,
    @ColorInt val valueColor: Int,
) : AdapterItem {

    override val meta: FilterFieldInputItemMeta get() =
        FilterFieldInputItemMeta(this.field)

    /**
     * Delegates to the wrapped field instead of storing a copy.
     */
    fun isRequired() = field.isRequired

    override fun shouldCompareContents(): Boolean = true

    /**
     * Data class equality covers all twelve constructor values, so a change in any one of them,
     * such as value or valueColor, marks the contents as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        itemsTheSame(item) && this == (item as FilterFieldInputAdapterItem)

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFieldInputAdapterItem

}
