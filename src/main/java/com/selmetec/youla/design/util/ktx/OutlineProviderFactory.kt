/*
 * Scales a Rect in place about its center by factors x and y.
 */
package com.selmetec.youla.design.util.ktx

import android.graphics.Rect
import androidx.annotation.FloatRange

internal fun Rect.scaleRect(@FloatRange(from = -1.0, to = 1.0) x: Float, @FloatRange(from = -1.0, to = 1.0) y: Float) {
    val scaledWidth = width() * x
    val scaledHeight = height() * y
    // Each side moves by half the change: width 100 with x 0.8 moves left and right in by 10.
    val sideWidthDelta = (width() - scaledWidth) / 2
    val bottomTopDelta = (height() - scaledHeight) / 2
    this.set((left + sideWidthDelta).toInt(), (top + bottomTopDelta).toInt(),
        (right - sideWidthDelta).toInt(), (bottom - bottomTopDelta).toInt())
}
