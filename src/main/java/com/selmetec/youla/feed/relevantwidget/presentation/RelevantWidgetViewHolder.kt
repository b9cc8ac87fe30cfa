/*
 * Shows a relevant widget's text with its link part made clickable, and publishes close and
 * link-click events to the shared processor. Views are looked up once at construction. The
 * movement method set there lets spans in the text receive taps.
 */
package com.selmetec.youla.feed.relevantwidget.presentation

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class RelevantWidgetViewHolder(
    processor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<RelevantWidgetAdapterItem>(view, processor) {

    private val descriptionView: TextComponent = view.findViewById(
        R.id.relevant_filter_description_tc
    )
    private val closeView: ImageView = view.findViewById(
        R.id.close_iv
    )

    init {
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
        closeView.setOnClickListener { sendCloseEvent(processor, it) }
    }

    private fun sendCloseEvent(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(RelevantWidgetUiEvent.Close())
    }

    private fun buildLinkText(
        text: String,
        link: String
    ): SpannableString {
        val spannable = SpannableString(text)
        val span = LinkClickableSpan(link, ::sendLinkClickEvent)
        // Only the first occurrence of the link gets the span, e.g. text "go to ab" with link "ab"
        // covers indices 6 to 8; if the link is absent, the text stays unstyled.
        val linkIndex = text.indexOf(link)
        if (linkIndex != -1) {
            spannable.setSpan(
                span,
                linkIndex,
                linkIndex + link.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun sendLinkClickEvent(link: String) {
        // The clicked link is not passed on; the event carries nothing.
        processor.onNext(RelevantWidgetUiEvent.LinkClick())
    }

    override fun bind(item: RelevantWidgetAdapterItem) {
        // Without a link the raw text is shown; with one, the spannable built above is shown.
        val textContent = item.link?.let {
            buildLinkText(item.text, it)
        } ?: item.text
        descriptionView.updateText(textContent)
    }
}
