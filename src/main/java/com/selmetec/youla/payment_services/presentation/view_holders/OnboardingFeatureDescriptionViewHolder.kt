/*
 * Shows an onboarding description. The text component is looked up once when the holder is built,
 * and each bind only pushes the item's description into it.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureDescriptionItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class OnboardingFeatureDescriptionViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<OnboardingFeatureDescriptionItem>(itemView, processor) {

    private val descriptionComponent = itemView.findViewById<TextComponent>(R.id.description_tc)

    /**
     * Runs again for each item a recycled holder receives, so the text is replaced every time and
     * no earlier description lingers.
     */
    override fun bind(item: OnboardingFeatureDescriptionItem) {
        descriptionComponent.updateText(item.description)
    }
}
