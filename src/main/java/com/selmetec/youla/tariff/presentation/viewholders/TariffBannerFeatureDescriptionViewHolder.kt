/*
 * Shows a banner feature's description text. It has no click handling; the processor is only
 * passed on to the base holder.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureDescriptionItem
import org.reactivestreams.Processor

class TariffBannerFeatureDescriptionViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffBannerFeatureDescriptionItem>(itemView, processor) {

    private val descriptionView: TextComponent = itemView.findViewById(R.id.description_tc)

    /**
     * Sets only the description, so the row's appearance depends only on the item's text.
     */
    override fun bind(item: TariffBannerFeatureDescriptionItem) {
        descriptionView.updateText(item.description)
    }
}
