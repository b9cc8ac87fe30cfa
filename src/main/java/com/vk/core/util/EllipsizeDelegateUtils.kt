/*
 * Helpers for laying out text in a fixed width. One copies spans from a source text into a builder
 * at an offset, clipping them to the builder's length. The other concatenates text parts and
 * checks whether the result fits in a given number of lines.
 */
package com.vk.core.util

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.vk.log.L

object EllipsizeDelegateUtils {

    private fun illegalWidthException(width: Int) = IllegalArgumentException("Width must be greater than or equal to zero (width = $width)")

    fun copySpansToBuilder(
        text: CharSequence,
        builder: SpannableStringBuilder,
        shift: Int = 0
    ) {
        (text as? Spanned)?.let { processingSpannable ->
            val spans = processingSpannable.getSpans(0, processingSpannable.length, Any::class.java)
            // Spans are clipped to this end, so a span running past the builder keeps only its
            // part inside; e.g. builder length 10, span 8..15 with shift 0 becomes 8..10.
            val maxShiftedEndIndex = builder.length
            spans.forEach { span ->
                val earlyStartShiftedSpan = processingSpannable.getSpanStart(span) + shift
                val earlyEndShiftedSpan = processingSpannable.getSpanEnd(span) + shift
                val flags = processingSpannable.getSpanFlags(span)
                // Spans starting beyond the builder are skipped, because setSpan throws on a start
                // past the builder's length.
                if (earlyStartShiftedSpan <= maxShiftedEndIndex) {
                    builder.setSpan(span, earlyStartShiftedSpan, minOf(earlyEndShiftedSpan, maxShiftedEndIndex), flags)
                }
            }
        }
    }

    fun getFullTextIfFitOrNull(
        paint: TextPaint,
        width: Int,
        maxLines: Int,
        vararg text: CharSequence
    ): CharSequence? = TextUtils.concat(*text).let { inputText ->
        if (width < 0) {
            // A negative width is logged and yields null instead of reaching StaticLayout.
            L.e { illegalWidthException(width) }
            null
        } else {
            StaticLayout(
                inputText,
                0,
                inputText.length,
                paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            ).let {
                // Returns the whole concatenation only when the layout needs no more than maxLines
                // lines; e.g. with maxLines 2, a layout of 3 lines gives null.
                if (it.lineCount <= maxLines) {
                    inputText
                } else {
                    null
                }
            }
        }
    }
}
