/*
 * Collects span objects whose colours, sizes and fonts are read from resources of context. Each
 * call adds one new span. The whole collection is then passed, as an Iterable, to be set over one
 * piece of text, for example by SpannableStringCreator.append.
 */
package ru.am.kutils.spans

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Spans built from resources of context, in the order they are added.
 */
class ResSpans(private val context: Context) : Iterable<Any> {

    private val spans = mutableListOf<Any>()

    /**
     * Setting a span object again on the same text moves it rather than copying it, so one
     * ResSpans should style only one piece.
     */
    override fun iterator(): Iterator<Any> = spans.iterator()

    fun color(@ColorRes colorRes: Int) {
        spans.add(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))
    }

    fun size(@DimenRes sizeRes: Int) {
        // getDimensionPixelSize rounds the dimension to whole pixels, which is the unit
        // AbsoluteSizeSpan(int) takes.
        spans.add(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeRes)))
    }

    fun bold() {
        spans.add(StyleSpan(Typeface.BOLD))
    }

    fun sansSerifMedium() {
        spans.add(TypefaceSpan("sans-serif-medium"))
    }

    fun sansSerifRegular() {
        spans.add(TypefaceSpan("sans-serif"))
    }

    /**
     * Makes the text clickable; it keeps its colour and gets no underline.
     */
    fun click(action: () -> Unit) {
        spans.add(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so the link colour that ClickableSpan would apply is
                // skipped and only the underline is turned off.
                ds.isUnderlineText = false
            }
        })
    }
}
