package com.selmetec.youla.utils.ktx

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Copies this text with its spans, then adds the spans built for each annotation key/value over
 * that annotation's range. Text without spans comes back unchanged.
 */
fun CharSequence.withSpans(spanBuilder: (key: String, value: String) -> List<*>): CharSequence {
    if (this !is Spanned) return this
    val string = SpannableString(this)
    val spanned = this as Spanned
    spanned.getSpans(0, spanned.length, Annotation::class.java).forEach { annotation ->
        val spans = spanBuilder(annotation.key, annotation.value)
        val spanStart = spanned.getSpanStart(annotation)
        val spanEnd = spanned.getSpanEnd(annotation)
        for (span in spans) {
            // Exclusive flags stop the span from growing when text is inserted at its edges.
            string.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return string
}

/**
 * @onLinkClick на вход приходит строка, по которой кликнули
 *
 * Требуется в тексте разметить помечаемые кликом подстроки
 * например:
 * "some string in right place <annotation link="www.google.com">web view</annotation>"
 * здесь
 * key is link
 * value is www.google.com
 * web view - что будет видно пользователю.
 *
 * На вход @onLinkClick придет строка "www.google.com"
 */
fun CharSequence.withLinks(onLinkClick: (String) -> Unit): CharSequence {
    return this.withSpans { key, value ->
        when (key) {
            "link" -> {
                // Only the "link" key gets a clickable span; any other annotation adds nothing.
                listOf(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the link colour from super but drops the underline.
                        ds.isUnderlineText = false
                    }
                    override fun onClick(widget: View) {
                        onLinkClick(value)
                    }
                })
            }
            else -> listOf<Any>()
        }
    }
}
