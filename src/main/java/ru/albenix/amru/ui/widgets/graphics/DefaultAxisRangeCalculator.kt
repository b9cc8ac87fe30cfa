/*
 * Anchors the axis at the data's rounded maximum and extends it downward by a span of at least
 * minStep times (lineCount - 1), with localeRange clamping a negative start to zero.
 */
package ru.albenix.amru.ui.widgets.graphics

import kotlin.math.max
import ru.am.kutils.roundUp

class DefaultAxisRangeCalculator(
    private val minStep: Int,
    private val lineCount: Int,
    private val needAddMinStepToUp: Boolean = false
) : AxisRangeCalculator {

    override fun computeRange(yValues: List<Int>): Range {
        val correctedRange = computeCorrectedRange(minStep, yValues, needAddMinStepToUp)
        val sourceDiff = correctedRange.max - correctedRange.min
        val lineDiff = minStep * (lineCount - 1)
        // max keeps the span at least lineDiff even when all values are equal and sourceDiff is
        // zero.
        val diff = max(lineDiff, (sourceDiff).roundUp(lineDiff))
        return localeRange(
            correctedRange.max - diff,
            correctedRange.max,
            diff
        )
    }

    fun withCentring() = CentringAxisRangeCalculator(this, minStep, lineCount)
}
