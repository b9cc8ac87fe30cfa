/*
 * Inflates item_tariff_text_divider and renders a single text row whose top and bottom padding,
 * text style, text, gravity and line limit all come from the item. A full bind and the payload
 * handler run the same code, so a partial update always redraws every property.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.setPaddingTopBottom
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.tariff.presentation.diff.TariffTextDividerPayload
import org.reactivestreams.Processor

class TariffTextDividerItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffTextDividerItem>(
    parent.inflate(R.layout.item_tariff_text_divider),
    processor
) {
    private val titleTextView = itemView.findViewById<TextComponent>(R.id.title_tc)

    init {
        // The payload must be a TariffTextDividerPayload, otherwise the cast throws. The handler
        // simply rebinds with the item it carries.
        registerHandler(405) {
            bind((it as TariffTextDividerPayload).item)
        }
    }

    override fun bind(item: TariffTextDividerItem) {
        // Padding is set on every bind because recycled views keep whatever values the previous
        // item set.
        titleTextView.setPaddingTopBottom(item.paddingTop, item.paddingBottom)
        titleTextView.setComponentTextStyle(item.textStyle)
        titleTextView.text = item.text
        titleTextView.gravity = item.gravity
        titleTextView.maxLines = item.singleLine
    }
}
