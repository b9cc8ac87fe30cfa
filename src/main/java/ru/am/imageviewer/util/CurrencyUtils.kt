/*
 * Appends a space and the rouble string to text. When that text ends in the rouble sign U+20BD,
 * the sign gets the bundled rouble font. JvmName exposes these functions to Java as CurrencyUtils.
 */
@file:JvmName("CurrencyUtils")

package ru.am.imageviewer.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import ru.am.imageviewer.R
import ru.am.imageviewer.Registry
import ru.am.kutils.spans.TypefaceSpan

fun addRoubleEnd(context: Context, string: CharSequence): CharSequence =
    with (SpannableStringBuilder(string)) {
        append(" ").append(context.getString(R.string.rouble))
        // Index of the last character: for "100" plus " ₽" the length is 5, so position is 4.
        val position = length - 1
        if (this[position] == '\u20BD')
            applyRoubleTo(context, this, position)
        this
    }

fun applyRoubleTo(context: Context, spannable: Spannable, roublePosition: Int) {
    // The !! throws if the font cache holds null, meaning the font asset failed to load.
    Registry.fontCache.get(context, "fonts/RoubleFont.ttf")!!.let {
        spannable.setSpan(
              TypefaceSpan(it)
            , roublePosition
            , roublePosition + 1
            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
