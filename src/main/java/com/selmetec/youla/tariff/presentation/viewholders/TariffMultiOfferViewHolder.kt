/*
 * Shows a tariff multi-offer text with clickable links. The whole item view is a TextComponent,
 * and each link tap pushes a MultiOfferClick event carrying that link's key into the shared
 * processor.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.text.method.LinkMovementMethod
import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.withLinks
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffMultiOfferItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffMultiOfferViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<TariffMultiOfferItem>(
    view,
    processor
) {
    private val textView = itemView as TextComponent

    init {
        // LinkMovementMethod lets the text view pass touches to the clickable spans; without it
        // the links would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: TariffMultiOfferItem, payloads: List<Any>) {
        super.bind(item, payloads)
        // The linked text is rebuilt on each bind, and its callback sends the key of the link that
        // was tapped.
        textView.updateText(item.text.withLinks { key ->
            processor.onNext(TariffUIEvent.MultiOfferClick(key))
        })
    }
}
