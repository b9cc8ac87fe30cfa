package com.selmetec.youla.design.util

import android.graphics.Rect
import androidx.annotation.FloatRange

/**
 * Resizes the rect about its centre, in place. With width 100 and scale 0.8, the shift is 10 per
 * side and the width becomes 80. Edges are truncated by toInt.
 */
private fun Rect.scaleRectFromCenter(
    @FloatRange(from = -1.0, to = 1.0) scaleX: Float,
    @FloatRange(from = -1.0, to = 1.0) scaleY: Float
) {
    val newWidth = width() * scaleX
    val newHeight = height() * scaleY

    val shiftScaleX = (width() - newWidth) / 2
    val shiftScaleY = (height() - newHeight) / 2

    set(
        (left + shiftScaleX).toInt(),
        (top + shiftScaleY).toInt(),
        (right - shiftScaleX).toInt(),
        (bottom - shiftScaleY).toInt()
    )
}
