/*
 * Reads typed values and formatted text from Android resources. Formatted text goes through a
 * Formatter that writes into a SpannableAppendable built from the span parts, using the
 * configuration locale.
 */
package ru.am.kutils

import android.content.res.Resources
import android.util.TypedValue
import java.util.Formatter
import ru.am.kutils.spans.SpannableAppendable
import ru.am.kutils.spans.SpannableStringCreator

fun Resources.getFloat(id: Int): Float {
    val value = TypedValue()
    getValue(id, value, true)
    return value.float
}

fun Resources.getText(id: Int, vararg formatArgs: Any?) = getSpannable(id, *formatArgs.filterNotNull().map { it to emptyList<Any>() }.toTypedArray())

fun Resources.getSpannable(id: Int, vararg spanParts: Pair<Any, Iterable<Any>>): CharSequence {
    val ssb = SpannableStringCreator()
    val fmt = Formatter(SpannableAppendable(ssb, *spanParts), configuration.locale)
    val res = getString(id)
    fmt.format(res, *spanParts.map { it.first }.toTypedArray())
    return ssb.toSpannableString()
}

/**
 * The count both picks the plural form and fills the first format argument, so 3 selects the
 * "other"-style form and prints 3.
 */
fun Resources.getPlural(id: Int, quantityArg: Int): String = getQuantityString(id, quantityArg, quantityArg)
