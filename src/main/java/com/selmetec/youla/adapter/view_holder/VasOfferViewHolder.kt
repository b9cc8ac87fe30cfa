/*
 * Shows an offer line in which a prefix and a link are combined into clickable text. Tapping the
 * link sends an OpenLink event to the processor.
 */
package com.selmetec.youla.adapter.view_holder

import android.text.method.LinkMovementMethod
import android.view.View
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasOfferItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class VasOfferViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasOfferItem>(view, processor) {

    private val titleOfferTv: TextComponent = view.findViewById(R.id.title_offer_tv)

    init {
        // Without a LinkMovementMethod, the text view does not pass taps to clickable spans, so
        // the link callback would never run.
        titleOfferTv.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openLink(item: VasOfferItem) {
        // Only the second component of the link pair goes into the event.
        processor.onNext(VasUIEvent.OpenLink(item.link.second))
    }

    override fun bind(item: VasOfferItem) {
        // Gravity and text style are reapplied from the item on each bind.
        titleOfferTv.gravity = item.textGravity
        titleOfferTv.setComponentTextStyle(item.textStyle)
        titleOfferTv.updateText(
            itemView.context.run {
                createClickableText(
                    false,
                    getColorCompat(DesignR.color.text_link),
                    { openLink(item) },
                    listOf(item.prefix),
                    listOf(item.link)
                )
            }
        )
    }
}
