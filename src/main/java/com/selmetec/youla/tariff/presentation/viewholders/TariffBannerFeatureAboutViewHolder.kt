/*
 * Shows an "about" text for a banner feature. Tapping the text sends an
 * OnboardingUIEvent.DetailedClicked event with the current item's link into the shared processor.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureAboutItem
import org.reactivestreams.Processor

class TariffBannerFeatureAboutViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffBannerFeatureAboutItem>(itemView, processor) {

    private val aboutView: TextComponent = itemView.findViewById(R.id.about_tc)

    /**
     * Stores the whole bound item rather than just the text, so the click listener can read the
     * link of the item currently shown.
     */
    private lateinit var item: TariffBannerFeatureAboutItem

    init {
        aboutView.setOnClickListener {
            processor.onNext(
                OnboardingUIEvent.DetailedClicked(
                    item.link
                )
            )
        }
    }

    override fun bind(item: TariffBannerFeatureAboutItem) {
        this.item = item
        aboutView.updateText(item.text)
    }
}
