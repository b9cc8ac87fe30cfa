package com.vk.typography

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

/**
 * Gives the lines it covers a fixed height of [height] pixels, spreading the change over ascent and
 * descent as the platform's LineHeightSpan.Standard does (which needs API 29).
 */
class StandardLineHeightSpan(private val height: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val originalHeight = fm.descent - fm.ascent
        if (originalHeight <= 0) return
        val ratio = height * 1.0f / originalHeight
        fm.descent = (fm.descent * ratio).roundToInt()
        fm.ascent = fm.descent - height
    }
}
