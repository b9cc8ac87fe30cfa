/*
 * Turns the Annotation spans of a Spanned text into real spans. withSpans asks a builder for spans
 * for each annotation and sets them over that annotation's range on a copy of the text. withLinks
 * uses withSpans to make "link" annotations clickable.
 */
package com.selmetec.youla.base.utils.ktx

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun CharSequence.withLinks(clickHandler: (link: String) -> Unit): CharSequence =
    withSpans { tag, value -> buildLinkSpans(clickHandler, tag, value) }

private fun buildLinkSpans(clickHandler: (link: String) -> Unit, tag: String, value: String): List<Any> {
    // Only an annotation whose key is "link" gets a span, and its value is passed to the click
    // handler. Any other key gets no spans.
    return if (tag == "link") {
        listOf(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickHandler(value)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Removes the underline that ClickableSpan draws by default, while keeping the
                    // link colour set by super.
                    ds.isUnderlineText = false
                }
            }
        )
    } else {
        emptyList()
    }
}

fun CharSequence.withSpans(spanBuilder: (tag: String, value: String) -> List<Any>): CharSequence {
    // Text without spans has no annotations, so it is returned unchanged.
    if (this !is Spanned) return this
    val spannableString = SpannableString(this)
    getSpans(0, length, Annotation::class.java)
        .forEach { annotation ->
            spanBuilder(
                annotation.key, annotation.value
            ).forEach { span ->
                spannableString.setSpan(
                    span,
                    getSpanStart(annotation),
                    getSpanEnd(annotation),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    return spannableString
}
