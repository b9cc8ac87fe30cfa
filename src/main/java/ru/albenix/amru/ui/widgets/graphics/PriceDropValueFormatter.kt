/*
 * MPAndroidChart value formatter that renders each data point's label through splitWithSpaces,
 * ignoring the entry, data set index and view port.
 */
package ru.albenix.amru.ui.widgets.graphics

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import ru.albenix.amru.utils.splitWithSpaces

class PriceDropValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String =
        value.splitWithSpaces()
}
