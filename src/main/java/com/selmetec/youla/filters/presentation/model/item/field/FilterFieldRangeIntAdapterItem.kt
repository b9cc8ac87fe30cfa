/*
 * Models an integer range filter row whose from and to bounds are stored multiplied by
 * floatFactor, while minValue and maxValue are kept unscaled. Derived text, hints, colors and the
 * validity flag are computed lazily from the constructor values and cached. The item is immutable,
 * so those caches never go stale. The lazy properties are not constructor properties, so they take
 * no part in equals. The meta carries the field with both stored bounds to whoever handles the
 * row.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import androidx.annotation.ColorRes
import com.selmetec.youla.base.colors.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldRangeIntItemMeta
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.MathUtils

data class FilterFieldRangeIntAdapterItem(
        val field: Field.RangeInt,
        val fromValue: Long,
        val toValue: Long,
        val minValue: Long,
        val maxValue: Long,
        val unit: String,
        val name: String,
        val floatFactor: Int,
        val isExpanded: Boolean = false
): AdapterItem {

    /**
     * True when each set bound lies within the scaled limits and from does not exceed to. Example:
     * with from 50, to 30, min 0, max 100 and factor 10, both bounds lie in 0..1000, but 50 > 30,
     * so the result is false.
     */
    val noError: Boolean by lazy {
        val fromIsNoValue = fromValue == Constant.NO_VALUE
        val toIsNoValue = toValue == Constant.NO_VALUE

        // Both limits are scaled. With maxValue 100 and floatFactor 10, stored values up
        // to 1000 pass; Long.MAX_VALUE stays unlimited.
        val scaledMax = if (maxValue == Long.MAX_VALUE) Long.MAX_VALUE else maxValue * floatFactor
        // An unset minimum is kept unscaled and becomes the lower end of the range.
        val scaledMin = if (minValue.isNoValue()) minValue else minValue * floatFactor

        // an unset bound is never out of range
        val rangeError = !(fromIsNoValue || fromValue in scaledMin..scaledMax) ||
                !(toIsNoValue || toValue in scaledMin..scaledMax)

        (fromIsNoValue || toIsNoValue || fromValue <= toValue) && !rangeError
    }

    /**
     * True only when neither bound has been set.
     */
    val isEmpty: Boolean by lazy {
        fromValue == Constant.NO_VALUE && toValue == Constant.NO_VALUE
    }

    val title: String by lazy {
        if (unit.isNotEmpty()) {
            "$name, $unit"
        } else {
            name
        }
    }

    val fromStringValue: String by lazy {
        if (fromValue.isNoValue()) {
            ""
        } else {
            MathUtils.divideWithFloatFactorStr(fromValue, floatFactor)
        }
    }

    val toStringValue: String by lazy {
        if (toValue.isNoValue()) {
            ""
        } else {
            MathUtils.divideWithFloatFactorStr(toValue, floatFactor)
        }
    }

    /**
     * Shows minValue as it is, not divided by floatFactor, unlike fromStringValue.
     */
    val fromHint: String by lazy {
        if (minValue.isNoValue()) {
            ""
        } else {
            "$minValue"
        }
    }

    /**
     * Long.MAX_VALUE marks an open upper limit, so no hint is shown.
     */
    val toHint: String by lazy {
        if (maxValue == Long.MAX_VALUE) {
            ""
        } else {
            "$maxValue"
        }
    }

    @get:ColorRes
    val titleTextColor: Int by lazy {
        if (noError) R.color.text_primary else R.color.text_error
    }

    @get:ColorRes
    val fromTextColor: Int by lazy {
        // An unset from bound also gets the error color, even when noError holds.
        if (fromValue.hasValue() && noError) R.color.text_primary else R.color.text_error
    }

    @get:ColorRes
    val toTextColor: Int by lazy {
        if (toValue.hasValue() && noError) R.color.text_primary else R.color.text_error
    }

    override val meta: FilterFieldRangeIntItemMeta
        get() = FilterFieldRangeIntItemMeta(this.field, fromValue, toValue)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Any other item type fails the check; otherwise data-class equality compares all nine
        // constructor properties.
        return item is FilterFieldRangeIntAdapterItem && this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is FilterFieldRangeIntAdapterItem
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }
}
