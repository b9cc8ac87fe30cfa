/*
 * Reads a TextStyle's info once in the constructor and converts its sp size to pixels using the
 * given resources' display metrics. It then writes that typeface and size into the paint whenever
 * text is measured or drawn, and ignores the line height and letter spacing.
 */
package com.selmetec.youla.design.util

import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue

/**
 * Span for applying [TextStyle]:
 * 1. font-weight (also [Typeface])
 * 2. text-size
 */
class TextStyleSpan(
    textStyle: TextStyle,
    resources: Resources
) : MetricAffectingSpan() {
    private val typeface: Typeface
    private val textSizePx: Float

    init {
        val styleInfo = textStyle.getInfo()
        typeface = styleInfo.typeface
        // [TextStyle] must specify text size via sp
        textSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            styleInfo.textSizeSp,
            resources.displayMetrics
        )
    }

    private fun applyToPaint(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = textSizePx
    }

    /**
     * This override and the one below apply the same values, so measured text matches drawn text.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        applyToPaint(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyToPaint(textPaint)
    }

}
