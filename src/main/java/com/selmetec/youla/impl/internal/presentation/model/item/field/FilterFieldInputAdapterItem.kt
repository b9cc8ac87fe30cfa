/*
 * Display data for an input filter field as a list item: limits, mask, input type, title, value,
 * visibility and colors for rendering. The field stays private and is reached only through meta
 * and isRequired.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorInt
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldInputItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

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
    @ColorInt val valueColor: Int
) : AdapterItem {

    /**
     * Reads the requirement flag straight from the wrapped field, since callers cannot reach the
     * field itself.
     */
    fun isRequired() = field.isRequired

    override val meta get() = FilterFieldInputItemMeta(this.field)

    override fun itemsTheSame(item: AdapterItem) = item is FilterFieldInputAdapterItem

    /**
     * Equality covers every constructor value, so editing the value or changing a color marks the
     * contents changed.
     */
    override fun contentsTheSame(item: AdapterItem) =
        itemsTheSame(item) && this == item

    override fun shouldCompareContents() = true

    /**
     * Lists all twelve constructor values, the private field included, in data-class style.
     */
    override fun toString() = "FilterFieldInputAdapterItem(field=$field, " +
            "floatFactor=$floatFactor, maxLength=$maxLength, minValue=$minValue, maxValue=$maxValue, " +
            "mask=$mask, title=$title, isHidden=$isHidden, inputType=$inputType, value=$value, " +
            "titleColor=$titleColor, valueColor=$valueColor)"
}
