/*
 * Centres the data's rounded bounds inside the span that origin's range requests, padding equally
 * below and above, then clamps the result through localeRange.
 */
package ru.albenix.amru.ui.widgets.graphics

class CentringAxisRangeCalculator(
    private val origin: AxisRangeCalculator,
    private val minStep: Int,
    private val lineCount: Int
) : AxisRangeCalculator {

    override fun computeRange(yValues: List<Int>): Range {
        val originRange = origin.computeRange(yValues)
        val needDiff = originRange.diff()
        val correctedRange = computeCorrectedRange(minStep, yValues)
        val curDiff = correctedRange.diff()
        val diff = if (needDiff - curDiff < minStep * 2) {
            needDiff + minStep * (lineCount - 1)
        } else {
            needDiff
        }
        var halfAdd = (diff - curDiff) / 2
        var minAdd = correctedRange.min - halfAdd
        var maxAdd = halfAdd
        // Padding off the minStep grid moves both ends down half a step: minStep 10, lineCount 5,
        // needDiff 40, curDiff 30 gives diff 80, halfAdd 20, min lowered 30.
        if (maxAdd % minStep != 0) {
            val halfMinStep = minStep / 2
            halfAdd -= halfMinStep
            minAdd -= halfMinStep
        }
        return localeRange(
            minAdd,
            correctedRange.max + halfAdd,
            diff
        )
    }
}
