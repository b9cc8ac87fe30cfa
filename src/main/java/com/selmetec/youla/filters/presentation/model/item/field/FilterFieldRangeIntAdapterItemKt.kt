/*
 * Builds a one-line summary of a range item from caller-supplied prefix words and the bounds
 * divided back by floatFactor, skipping each unset bound. It also supplies the Long helpers that
 * test a stored value against Constant.NO_VALUE.
 */
package com.selmetec.youla.filters.presentation.model.item.field

import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.utils.MathUtils

fun FilterFieldRangeIntAdapterItem.rangeText(fromText: String, toText: String): String = buildString {
    if (fromValue.hasValue()) {
        append(fromText)
        append(" ")
        append(MathUtils.divideWithFloatFactorStr(fromValue, floatFactor))
    }

    if (toValue.hasValue()) {
        // The space is added only after a written from part. A lone to bound therefore has no
        // leading space, and with both bounds unset the result is empty.
        if (isNotEmpty()) {
            append(" ")
        }
        append(toText)
        append(" ")
        append(MathUtils.divideWithFloatFactorStr(toValue, floatFactor))
    }
}

internal fun Long.isNoValue() = this == Constant.NO_VALUE

internal fun Long.hasValue() = !isNoValue()
