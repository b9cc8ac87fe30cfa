/*
 * Models an integer range filter row whose bounds are stored multiplied by floatFactor, with -1
 * marking an unset bound. Display state such as validity, title, texts, hints and colours is
 * computed lazily by companion helpers and then cached per instance. The colour helpers read
 * validity through getNoError, so that flag is evaluated before any colour. rangeText builds a
 * summary string from whichever bounds are set.
 */
package com.selmetec.youla.impl.internal.presentation.model.item.field

import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.utils.MathUtils
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldRangeIntItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Equality and copy use only the constructor properties, so the lazy caches below never affect
 * contentsTheSame and are rebuilt for each copied instance.
 */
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
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterFieldRangeIntAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterFieldRangeIntAdapterItem

    override fun shouldCompareContents(): Boolean = true

    /**
     * Meta carries the raw scaled bounds, including -1 for an unset bound.
     */
    override val meta: FilterFieldRangeIntItemMeta
        get() = FilterFieldRangeIntItemMeta(this.field, fromValue, toValue)

    /**
     * Each value is computed on its first getter call and then kept; every input is a val, so the
     * cached result cannot go stale.
     */
    private val noErrorState by lazy { computeNoError(this) }
    private val emptyState by lazy { computeEmpty(this) }
    private val titleState by lazy { buildTitle(this) }
    private val fromStringState by lazy { formatFromValue(this) }
    private val toStringState by lazy { formatToValue(this) }
    private val fromHintState by lazy { formatMinHint(this) }
    private val toHintState by lazy { formatMaxHint(this) }
    private val titleColorState by lazy { selectTitleColor(this) }
    private val fromColorState by lazy { selectFromColor(this) }
    private val toColorState by lazy { selectToColor(this) }

    fun getNoError(): Boolean {
        return noErrorState
    }

    fun getTitle(): String {
        return titleState
    }

    fun getFromStringValue(): String {
        return fromStringState
    }

    fun getToStringValue(): String {
        return toStringState
    }

    fun getFromHint(): String {
        return fromHintState
    }

    fun getToHint(): String {
        return toHintState
    }

    @ColorRes
    fun getTitleTextColor(): Int {
        return titleColorState
    }

    @ColorRes
    fun getFromTextColor(): Int {
        return fromColorState
    }

    @ColorRes
    fun getToTextColor(): Int {
        return toColorState
    }

    fun isEmpty(): Boolean {
        return emptyState
    }

    companion object {
        /**
         * Valid when each set bound lies in minValue..maxValue, both times floatFactor, and, if both
         * are set, from does not exceed to. Example: with max 100 and factor 10, a to of 1500 fails.
         */
        private fun computeNoError(item: FilterFieldRangeIntAdapterItem): Boolean {
            val fromValue = item.fromValue
            val fromUnset = isUnset(fromValue)
            val toValue = item.toValue
            val toUnset = isUnset(toValue)
            val minValue = item.minValue
            val maxValue = item.maxValue
            val floatFactor = item.floatFactor
            // A max of Long.MAX_VALUE means no upper limit and is not multiplied, which avoids
            // overflow. With max 100 and factor 10, the upper bound is 1000.
            val upperBound = if (maxValue == Long.MAX_VALUE) Long.MAX_VALUE else maxValue * floatFactor
            // An unset min stays -1 rather than being scaled, so any non-negative bound passes the
            // lower check.
            val lowerBound = if (isUnset(minValue)) minValue else minValue * floatFactor
            // An unset bound skips its range check. Example: with min 0, max 100, factor 10, from
            // 500 and to 300, both lie in 0..1000, but from exceeds to, so the result is false.
            return ((lowerBound <= fromValue && fromValue <= upperBound) || fromUnset)
                && ((lowerBound <= toValue && toValue <= upperBound) || toUnset)
                && !(!fromUnset && !toUnset && fromValue > toValue)
        }

        private fun computeEmpty(item: FilterFieldRangeIntAdapterItem): Boolean {
            // A row with only one bound set is not empty.
            return item.fromValue == -1L && item.toValue == -1L
        }

        private fun buildTitle(item: FilterFieldRangeIntAdapterItem): String {
            val unit = item.unit
            // Example: name "Area" with unit "m2" gives "Area, m2"; an empty unit gives just
            // "Area".
            return if (unit.isNotEmpty()) "${item.name}, $unit" else item.name
        }

        private fun formatFromValue(item: FilterFieldRangeIntAdapterItem): String {
            return if (isUnset(item.fromValue)) "" else MathUtils.divideWithFloatFactorStr(item.fromValue, item.floatFactor)
        }

        private fun formatToValue(item: FilterFieldRangeIntAdapterItem): String {
            return if (isUnset(item.toValue)) "" else MathUtils.divideWithFloatFactorStr(item.toValue, item.floatFactor)
        }

        private fun formatMinHint(item: FilterFieldRangeIntAdapterItem): String {
            // Hints show min and max as stored, without dividing by floatFactor, unlike the bound
            // texts above.
            return if (isUnset(item.minValue)) "" else item.minValue.toString()
        }

        private fun formatMaxHint(item: FilterFieldRangeIntAdapterItem): String {
            // A max of Long.MAX_VALUE, meaning no limit, gives an empty hint.
            return if (item.maxValue == Long.MAX_VALUE) "" else item.maxValue.toString()
        }

        @ColorRes
        private fun selectTitleColor(item: FilterFieldRangeIntAdapterItem): Int {
            return if (item.getNoError()) R.color.text_primary else R.color.text_error
        }

        @ColorRes
        private fun selectFromColor(item: FilterFieldRangeIntAdapterItem): Int {
            // An unset bound also gets text_error, even when the range is otherwise valid.
            return if (isSet(item.fromValue) && item.getNoError()) R.color.text_primary else R.color.text_error
        }

        @ColorRes
        private fun selectToColor(item: FilterFieldRangeIntAdapterItem): Int {
            return if (isSet(item.toValue) && item.getNoError()) R.color.text_primary else R.color.text_error
        }
    }
}

// -1 marks a bound that is not set
private fun isUnset(value: Long) = value == -1L

private fun isSet(value: Long) = !isUnset(value)

/**
 * Each set bound adds its label, a space and its value divided by floatFactor, and a single space
 * separates the two parts when both are set. With neither bound set, the result is an empty
 * string.
 */
fun FilterFieldRangeIntAdapterItem.rangeText(fromText: String, toText: String): String {
    val valuesString = StringBuilder()
    if (isSet(fromValue)) {
        valuesString.append(fromText)
                .append(" ")
                .append(MathUtils.divideWithFloatFactorStr(fromValue, floatFactor))
    }
    if (isSet(toValue)) {
        if (valuesString.isNotEmpty()) {
            valuesString.append(" ")
        }
        valuesString.append(toText)
                .append(" ")
                .append(MathUtils.divideWithFloatFactorStr(toValue, floatFactor))
    }
    return valuesString.toString()
}
