/*
 * Converts an HTML delivery description into a SpannableString, parsing it with the platform Html
 * parser and then restyling every bold run that the parser produced.
 */
package com.selmetec.youla.product.island.presentation.mapper

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.selmetec.youla.base.design.R
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

/*

Преобразую основной текст с тегами <strong></strong> или <b></b>:
  жирные участки получают шрифт roboto_medium и основной цвет текста

*/
class DeliveryDescriptionTextMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    fun mapDeliveryOwnText(text: String): SpannableString {
        // Flags 0 is the legacy parsing mode; both <b> and <strong> come out as StyleSpan with
        // style BOLD.
        val spanned: Spanned = Html.fromHtml(text, 0)
        val spannable = SpannableString(spanned)
        spannable.getSpans(0, spannable.length, StyleSpan::class.java)
            .filter { it.style == Typeface.BOLD }
            .forEach { span ->
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                // The bold span is dropped so the run is drawn by the named font family instead;
                // its start and end are read first because they are lost once the span is removed.
                spannable.removeSpan(span)
                val type = TypefaceSpan(resourceProvider.getString(R.string.roboto_medium))
                spannable.setSpan(type, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = ForegroundColorSpan(resourceProvider.getColor(com.selmetec.youla.base.design_resources.R.color.text_primary))
                spannable.setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        return spannable
    }

}
