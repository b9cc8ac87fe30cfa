/*
 * Builds styled text by appending strings with character styles. Each style is recorded as a
 * segment with offsets into the accumulated text, and all segments are applied in build. An
 * optional Spanned prefix is copied with its URLSpans swapped for UrlsNoUnderlineSpan at the same
 * bounds. build returns that prefix followed by the appended content.
 */
package com.selmetec.youla.base.utils.span

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.URLSpan

class SpannableBuilder(rawText: Spanned?) {

    constructor(): this(null)

    private val base: SpannableString
    private val spans = ArrayList<SpanSegment>()
    private val text = StringBuilder()

    init {
        if (rawText != null) {
            val spannableRawText = SpannableString(rawText)

            val urls = spannableRawText.getSpans(0, spannableRawText.length, URLSpan::class.java)

            urls.forEach { url ->
                val spanStart = spannableRawText.getSpanStart(url)
                val spanEnd = spannableRawText.getSpanEnd(url)

                // The URLSpan is removed before its replacement is set, so that range does not
                // carry both spans.
                spannableRawText.removeSpan(url)

                spannableRawText.setSpan(
                    UrlsNoUnderlineSpan(url.url),
                    spanStart,
                    spanEnd,
                    0
                )
            }

            base = SpannableString(spannableRawText)
        } else {
            base = SpannableString("")
        }
    }

    fun append(text: String, vararg styles: CharacterStyle): SpannableBuilder {
        if (styles.isNotEmpty()) {
            // The offset is taken before appending, so the style covers exactly this string: after
            // "ab", appending "cd" styles the range (2,4).
            spans.add(SpanSegment(text, this.text.length, *styles))
        }
        this.text.append(text)
        return this
    }

    fun append(text: String, rangeLocator: CharacterRangeLocator, vararg styles: CharacterStyle): SpannableBuilder {
        if (styles.isNotEmpty()) {
            rangeLocator.locate(text).forEachIndexed { index, it ->
                // setSpan moves a span object that is already attached, so ranges after the first
                // get wrapped copies of the styles.
                val rangeStyles = if (index == 0) styles else styles.map { style -> CharacterStyle.wrap(style) }.toTypedArray()
                // Locator ranges are relative to this string, so adding the current length shifts
                // them into place in the whole builder.
                spans.add(SpanSegment(it.startPosition + this.text.length, it.endPosition + this.text.length, *rangeStyles))
            }
        }
        this.text.append(text)
        return this
    }

    fun build(): SpannableStringBuilder {
        val content = SpannableStringBuilder(text.toString())
        spans.forEach {
            it.applySpans(content)
        }
        // Segment offsets count only from the start of the appended text, so spans are applied
        // before the prefix is put in front; appending then moves them along by the prefix length.
        return SpannableStringBuilder(base).append(content)
    }

    private class SpanSegment(val start: Int, val end: Int, vararg styles: CharacterStyle) {

        constructor(text: String, start: Int, vararg styles: CharacterStyle) : this(start, start + text.length, *styles)

        val styles: List<CharacterStyle> = styles.toList()

        fun applySpans(builder: SpannableStringBuilder?) {
            builder?.let {
                for (span in styles) {
                    // With inclusive-exclusive, the style grows over text inserted at its start
                    // but not over text inserted at its end.
                    builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

    }


}
