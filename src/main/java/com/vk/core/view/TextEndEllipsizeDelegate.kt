/*
 * Rebuilds a TextView's text so that it fits the view's width and line limit, with the string in
 * textEnd appended after the cut. Callers set textOrigin, textEnd and the flags first, then call
 * prepareText with a width and assign the result to the view. prepareText lays the text out with
 * StaticLayout and keeps every line before the last allowed one. It collapses the rest of that
 * paragraph into one ellipsized line that leaves room for textEnd. setTextWithSetupMore defers the
 * same steps with post and uses a textEnd whose callback expands the view to the full text.
 */
package com.vk.core.view

import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.vk.core.util.EllipsizeDelegateUtils
import kotlin.math.max

/**
 * Обрезает текст по ширине и числу строк и дописывает в конец [textEnd].
 */
class TextEndEllipsizeDelegate(
    private val textView: TextView
) {
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        @Deprecated("Лучше использовать js или ios - «…»")
        const val ELLIPSIS_NORMAL = '\u2026'

        /**
         * Reads the view's measured width minus its padding, so it is meant to run from the post
         * in setTextWithSetupMore rather than at call time.
         */
        private fun applyTextWithMore(
            delegate: TextEndEllipsizeDelegate,
            text: CharSequence,
            createMore: (() -> Unit) -> Spannable,
            view: View
        ) {
            val textView = delegate.textView
            delegate.textOrigin = text
            // The lambda passed to createMore shows the full text, so the returned span can act as
            // a tap target.
            delegate.textEnd = createMore { delegate.showFullText(text) }
            delegate.forceEnd = false
            textView.text = delegate.prepareText((view.measuredWidth - view.paddingStart - view.paddingEnd))
        }

        private fun TextEndEllipsizeDelegate.showFullText(text: CharSequence) {
            // Lifts the line limit so the whole text is shown; the text is set directly and the
            // delegate is bypassed.
            textView.maxLines = Integer.MAX_VALUE
            textView.text = text
        }
    }

    /**
     * Width used by the last prepareText call; TextViewEllipsizeEnd skips work while it matches.
     */
    var lastWidth = 0
    /**
     * When set, the ellipsize branch and textEnd are used even if the text already fits.
     */
    var forceEnd = false
    var checkFullTextLayout: Boolean = false
    var replaceWithEnd = false
    var alwaysAppendEllipsis: Boolean = false

    var textOrigin: CharSequence = ""
    var textEnd: CharSequence = ""

    fun prepareText(w: Int, maxLines: Int = textView.maxLines, needBoldSpanForEndText: Boolean = false): CharSequence {
        val textEndSpannableString = SpannableStringBuilder(textEnd).apply {
            if (needBoldSpanForEndText) {
                setSpan(StyleSpan(Typeface.BOLD), 0, textEnd.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        // Recorded before any early return, so even empty text counts as prepared for this width.
        lastWidth = w

        // Clears the view's own truncation so it does not act on top of the text built here.
        textView.ellipsize = null
        if (textOrigin.isEmpty()) return textOrigin

        if (checkFullTextLayout) {
            val paint = textView.paint
            // A non-null result from the helper is returned as is, and the layout below is
            // skipped.
            EllipsizeDelegateUtils.getFullTextIfFitOrNull(paint, w, maxLines, textOrigin, textEndSpannableString)?.let { fullText ->
                return fullText
            }
        }

        // Clamped at zero so a narrow view never produces a negative layout width.
        val maxWidth = max(0, w - textView.compoundPaddingLeft - textView.compoundPaddingRight)
        val textEndWidth = if (TextUtils.isEmpty(textEndSpannableString)) 0f
        else {
            // Only the first line's width counts, so a textEnd that wraps is measured by its first
            // line.
            StaticLayout(
                textEndSpannableString,
                0,
                textEndSpannableString.length,
                textView.paint,
                maxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            ).getLineWidth(0)
        }

        val layout = StaticLayout(
            textOrigin,
            0,
            textOrigin.length,
            textView.paint,
            maxWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )

        // Index of the last line that may be shown; with maxLines 2 and a 5-line layout this is
        // min(5, 2) - 1 = 1.
        val currentLineIndex = minOf(layout.lineCount, maxLines) - 1
        val lineStart = layout.getLineStart(currentLineIndex)
        var lineEnd = lineStart
        // Extends from the start of that line to the next newline or the end of the text, so the
        // slice can cover several wrapped lines of one paragraph.
        while (lineEnd in 0 until textOrigin.length && textOrigin[lineEnd] != '\n') {
            lineEnd++
        }

        return when {
            // Text that fits within maxLines is returned unchanged and gets no textEnd;
            // replaceWithEnd returns the plain textEnd without the bold span.
            maxLines >= layout.lineCount && !forceEnd -> textOrigin
            replaceWithEnd -> textEnd
            else -> {

                val currentLineString = textOrigin.subSequence(lineStart, lineEnd)
                // Squeezes the rest of the paragraph into one line that is narrower by the width
                // of textEnd.
                val string = TextUtils.ellipsize(currentLineString, textView.paint, maxWidth - textEndWidth, TextUtils.TruncateAt.END)
                // Set when the ellipsize call shortened the tail, when later paragraphs were
                // dropped, when the layout has more lines than allowed, or when forceEnd is on.
                val needAddTextEnd = string.length < textOrigin.length - lineStart || forceEnd || maxLines < layout.lineCount
                val stringBuilder = SpannableStringBuilder()
                    .append(textOrigin.toString(), 0, lineStart)
                if (!TextUtils.isEmpty(string)) {
                    stringBuilder.append(string.toString())
                }

                if (alwaysAppendEllipsis && needAddTextEnd) {
                    // Skips a second ellipsis when TextUtils.ellipsize already ended the string
                    // with one.
                    val isLastEllipsize = stringBuilder.lastOrNull() == ELLIPSIS_NORMAL
                    if (!isLastEllipsize) {
                        stringBuilder.append(ELLIPSIS_NORMAL)
                    }
                }

                EllipsizeDelegateUtils.copySpansToBuilder(textOrigin, stringBuilder)

                if (!TextUtils.isEmpty(textEnd) && needAddTextEnd) {
                    stringBuilder.append(textEndSpannableString)
                }
                stringBuilder
            }
        }
    }

    fun setTextWithSetupMore(text: CharSequence, view: View, createMore: (() -> Unit) -> Spannable) {
        view.post { applyTextWithMore(this, text, createMore, view) }
    }

}
