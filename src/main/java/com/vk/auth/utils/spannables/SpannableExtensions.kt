/*
 * Builds SpannableStrings in which chosen substrings are drawn in a theme color resolved from an
 * attribute. Each helper finds its substring with indexOf and leaves the text uncolored when it is
 * absent. The single-substring helpers color only the first occurrence.
 */
package com.vk.auth.utils.spannables

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import com.vk.core.ui.design.palette.R
import com.vk.palette.VkThemeHelperBase

fun Context.highlightSpanInText(text: String, textInSpan: String): Spannable {
    val span = SpannableString(text)
    val spanStartOffset = text.indexOf(textInSpan)
    // When the substring is missing, start is -1 and this end is meaningless, so it is used only
    // after the check below.
    val spanEndOffset = spanStartOffset + textInSpan.length
    if (spanStartOffset != -1) {
        val colorSpan = ForegroundColorSpan(
            VkThemeHelperBase.resolveColor(
                this,
                R.attr.vk_ui_text_primary
            )
        )
        span.setSpan(colorSpan, spanStartOffset, spanEndOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return span
}

fun highlightSpansInText(context: Context, text: String, textSpans: List<String>): Spannable {
    val span = SpannableString(text)
    var startFrom = 0
    for (textSpan in textSpans) {
        // Searching from the end of the previous match keeps the entries in order: for "a b a"
        // with ["a","a"], the second "a" is found at 4, not 0.
        val spanStartOffset = text.indexOf(textSpan, startFrom)
        val spanEndOffset = spanStartOffset + textSpan.length
        // A missing entry is skipped without moving startFrom, so later entries are still searched
        // from the previous match.
        if (spanStartOffset != -1) {
            val colorSpan = ForegroundColorSpan(
                VkThemeHelperBase.resolveColor(
                    context,
                    R.attr.vk_ui_text_primary
                )
            )
            span.setSpan(colorSpan, spanStartOffset, spanEndOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            startFrom = spanEndOffset
        }
    }

    return span
}

/**
 * Works like highlightSpanInText, but the color attribute is a parameter and the receiver is
 * flattened with toString, which drops any spans it already had.
 */
fun CharSequence.withColoredText(context: Context, textToApplyColor: String, @AttrRes color: Int): Spannable {
    val str = toString()
    val span = SpannableString(str)
    val spanStartOffset = str.indexOf(textToApplyColor)
    val spanEndOffset = spanStartOffset + textToApplyColor.length
    if (spanStartOffset != -1) {
        val colorSpan = ForegroundColorSpan(VkThemeHelperBase.resolveColor(context, color))
        span.setSpan(colorSpan, spanStartOffset, spanEndOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return span
}
