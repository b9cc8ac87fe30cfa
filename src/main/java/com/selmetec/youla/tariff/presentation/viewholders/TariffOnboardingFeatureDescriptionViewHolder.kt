/*
 * Shows one description line of a tariff onboarding feature. The TextComponent is looked up once
 * when the holder is built, and each bind passes the item's description to the updateText
 * extension.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureDescriptionItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class TariffOnboardingFeatureDescriptionViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffOnboardingFeatureDescriptionItem>(itemView, processor) {

    private val description: TextComponent = itemView.findViewById(R.id.description_tc)

    override fun bind(item: TariffOnboardingFeatureDescriptionItem) {
        // Text formatting and any empty-value handling are left to updateText, so a recycled
        // holder shows whatever the newest item supplies.
        description.updateText(item.description)
    }
}
