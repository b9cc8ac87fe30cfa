/*
 * Builds styled text by collecting plain strings together with their styles, then on build()
 * placing each style over its recorded range after a preset spanned text. The preset comes from
 * the constructor, with its URL spans swapped for ones drawn without underline. append() records
 * each start offset in the growing plain buffer, so spans are set only once all the text is known.
 */
package com.selmetec.youla.utils.span

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.URLSpan
import com.selmetec.youla.base.utils.span.UrlsNoUnderlineSpan

class SpannableBuilder(rawText: Spanned? = null) {

    private val mStringBuilder = StringBuilder()
    private val mSpanSelectors: MutableList<SpanSelector?> = ArrayList()
    private val presetSpannableString: SpannableString

    init {
        // Existing URL spans are replaced by spans drawn without underline
        presetSpannableString = if (rawText != null) {
            val spannable = SpannableString(rawText)
            for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                spannable.setSpan(UrlsNoUnderlineSpan(span.url), start, end, 0)
            }
            SpannableString(spannable)
        } else {
            SpannableString("")
        }
    }

    fun append(text: String, vararg styles: CharacterStyle?): SpannableBuilder {
        if (styles.isNotEmpty()) {
            // The offset is read before the text is appended: after "ab", appending "cd" with a
            // style records start 2 and covers 2 to 4. Text appended without styles adds no
            // selector.
            mSpanSelectors.add(SpanSelector(text, mStringBuilder.length, *styles))
        }
        mStringBuilder.append(text)
        return this
    }

    fun build(): SpannableStringBuilder {
        var stringBuilder: SpannableStringBuilder? = SpannableStringBuilder(mStringBuilder.toString())
        for (selector in mSpanSelectors) {
            if (stringBuilder != null) {
                selector!!.apply(stringBuilder)
            }
        }
        // Appended text goes after the preset, so its spans move by the preset's length while
        // staying on their own characters.
        stringBuilder = SpannableStringBuilder(presetSpannableString).append(stringBuilder)
        return stringBuilder
    }

    private class SpanSelector(private val mText: String,
                               private val mStartIndex: Int,
                               vararg styles: CharacterStyle?) {

        private val mStyles: MutableList<CharacterStyle?>
        fun apply(builder: SpannableStringBuilder?) {
            if (builder == null) {
                return
            }
            for (style in mStyles) {
                // With inclusive-exclusive flags, text inserted at the range start takes the
                // style, but text inserted at its end does not.
                builder.setSpan(style, mStartIndex, mStartIndex + mText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        init {
            mStyles = ArrayList(styles.toList())
        }
    }
}
