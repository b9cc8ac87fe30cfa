package ru.albenix.amru.ui.widgets.graphics

import ru.am.kutils.roundDown
import ru.am.kutils.roundUp
import ru.am.kutils.toThousands

/**
 * Only the top is pushed up by needAddMinStepToUp; the bottom never moves.
 */
fun computeCorrectedRange(
    minStep: Int,
    yValues: List<Int>,
    needAddMinStepToUp: Boolean = false
): Range {
    // On an empty list max() and min() return null, so both ends stay null.
    val maxY = yValues.max()?.toThousands()?.roundUp(minStep)?.plus(if (needAddMinStepToUp) minStep else 0)
    val minY = yValues.min()?.toThousands()?.roundDown(minStep)
    // The error carries the offending list, which is empty whenever this is reached.
    if (maxY == null || minY == null) {
        error("maxY and minY should not be null in array: $yValues")
    }
    return Range(minY, maxY)
}

// A range that would start below zero is replaced by one starting at zero with the same size
fun localeRange(possibleMin: Int, possibleMax: Int, diff: Int) = if (possibleMin < 0) {
    Range(0, diff)
} else {
    Range(possibleMin, possibleMax)
}
