// Stand-in for the maker's core duration formatter (com.vk.core.formatters.DurationFormatter): spells out a duration in words for
// screen readers, in the device locale (ICU measure format).
package com.vk.core.formatters

import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.text.MeasureFormat

class DurationFormatter(private val context: Context) {

    /** [seconds] as words, e.g. 125 gives "2 minutes, 5 seconds" (English locale); whole minutes leave out the seconds. */
    fun formatForAccessibility(seconds: Int): String {
        val locale = context.resources.configuration.locales[0]
        val format = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE)
        val minutes = seconds / 60
        val rest = seconds % 60
        val measures = buildList {
            if (minutes > 0) add(Measure(minutes, MeasureUnit.MINUTE))
            if (rest > 0 || minutes == 0) add(Measure(rest, MeasureUnit.SECOND))
        }
        return format.formatMeasures(*measures.toTypedArray())
    }
}
