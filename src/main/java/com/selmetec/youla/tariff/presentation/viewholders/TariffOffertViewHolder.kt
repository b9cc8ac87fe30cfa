/*
 * Shows the tariff offer line: a TextView with per-item paddings and clickable text built from the
 * item's prefix and link, coloured with the text_link colour. Tapping the link sends an Offer
 * event with the bound item's meta url. Payload updates registered under id 411 rebind the view
 * from the item carried in the payload.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.setPaddings
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffOffertItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.diff.TariffOfferItemPayload
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class TariffOffertViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffOffertItem>(
    view,
    processor
) {

    private val titleView: TextView = itemView.findViewById(R.id.title_offert_tv)

    init {
        // On a partial update with this payload id, the payload is cast to TariffOfferItemPayload
        // and the full bind is repeated with its item.
        registerHandler(411) { p ->
            bind((p as TariffOfferItemPayload).item)
        }
        // LinkMovementMethod lets the title pass touches to its clickable span, so the link can
        // respond to taps.
        titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: TariffOffertItem) {
        titleView.setPaddings(item.paddingStart, item.paddingTop, item.paddingEnd, item.paddingBottom)
        titleView.text = createClickableText(
            false,
            ContextCompat.getColor(itemView.context, com.selmetec.youla.base.design_resources.R.color.text_link),
            Consumer<String> {
                // The clicked string is ignored; the event carries item.meta.url captured from the
                // bind that built this text.
                processor.onNext(
                    TariffUIEvent.Offer(
                        item.meta.url
                    )
                )
            },
            listOf(item.prefix),
            listOf(item.link)
        )
    }
}
