/*
 * Shows an offer title whose link part can be tapped, and turns a tap into a LimitsUIEvent.Offer
 * pushed into the shared processor. The TextView is set up once at construction, and bind rebuilds
 * the spanned text for each item.
 */
package com.selmetec.youla.presentation.viewholdes

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsOfferItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.utils.ktx.createClickableText

import io.reactivex.functions.Consumer

import org.reactivestreams.Processor

class LimitsOfferViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsOfferItem>(view, processor) {
    /**
     * LinkMovementMethod is what lets clickable spans in the text receive taps; without it the
     * link would show but do nothing.
     */
    private val offertTitle: TextView = itemView.findViewById<TextView>(R.id.title_offert_tv).apply {
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: LimitsOfferItem) {
        offertTitle.text = createClickableText(
            false,
            ContextCompat.getColor(itemView.context, R.color.blue),
            Consumer<String> {
                processor.onNext(LimitsUIEvent.Offer())
            },
            listOf(item.prefix),
            listOf(item.link)
        )
    }
}
