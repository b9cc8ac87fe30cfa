/*
 * A span that sets the typeface and, if given, the colour of the text it covers, and turns on
 * subpixel text positioning.
 */
package com.vk.typography

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan : MetricAffectingSpan {
    private val typeface: Typeface?
    private var color: Int? = null

    constructor(type: Typeface?) {
        typeface = type
    }

    constructor(type: Typeface, color: Int) : this(type) {
        this.color = color
    }

    override fun updateDrawState(tp: TextPaint) {
        typeface?.let { tp.typeface = it }
        color?.let { tp.color = it }
        tp.flags = tp.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    /**
     * Measuring applies the same changes as drawing, so the measured widths match the drawn text;
     * a null typeface or colour leaves the paint's own value.
     */
    override fun updateMeasureState(p: TextPaint) {
        typeface?.let { p.typeface = it }
        color?.let { p.color = it }
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
    }
}
