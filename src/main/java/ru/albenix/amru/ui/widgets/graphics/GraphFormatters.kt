/*
 * Builds MPAndroidChart formatters: an axis formatter rendering values through splitWithSpaces,
 * and a factory returning a new PriceDropValueFormatter on each call.
 */
package ru.albenix.amru.ui.widgets.graphics

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import ru.albenix.amru.utils.splitWithSpaces

fun valueWithSpacesFormatter(): IAxisValueFormatter = object : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?) =
        value.splitWithSpaces()
}

fun priceDropValueFormatter() = PriceDropValueFormatter()
