/*
 * Contract for turning plotted integer values into a y-axis Range.
 */
package ru.albenix.amru.ui.widgets.graphics

interface AxisRangeCalculator {
    fun computeRange(yValues: List<Int>): Range
}
