/*
 * Shows an offer text whose embedded links send a LimitsUIEvent.MultiOffer carrying the clicked
 * link's string into the shared UI event processor. Unlike the other holders here, it takes an
 * already inflated view and overrides the payload-aware bind, calling super.bind before updating
 * the text.
 */
package com.selmetec.youla.presentation.viewholdes

import android.text.method.LinkMovementMethod
import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.withLinks
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsMultiOfferItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class LimitsMultiOfferViewHolder(
    itemView: View,
    uiEventProcessor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsMultiOfferItem>(itemView, uiEventProcessor) {
    /**
     * LinkMovementMethod makes the link spans in the text respond to taps.
     */
    private val offerText = itemView.findViewById<TextComponent>(R.id.offer_tc).apply {
        movementMethod = LinkMovementMethod.getInstance()
    }

    private val onLinkClickListener: (String) -> Unit = {
        uiEventProcessor.onNext(LimitsUIEvent.MultiOffer(it))
    }

    override fun bind(item: LimitsMultiOfferItem, payloads: List<Any>) {
        super.bind(item, payloads)
        // The link spans are rebuilt on every bind, so clicks report the links of the item
        // currently shown.
        offerText.updateText(item.text.withLinks { onLinkClickListener(it) })
    }
}
