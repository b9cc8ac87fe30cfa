/*
 * Shows an onboarding text row and turns a tap on it into a DetailedClicked event sent to the
 * shared processor.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureAboutItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class OnboardingFeatureAboutViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<OnboardingFeatureAboutItem>(itemView, processor) {

    private val aboutComponent = itemView.findViewById<TextComponent>(R.id.about_tc)
    /**
     * Must be set by bind before any tap, because a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: OnboardingFeatureAboutItem

    /**
     * The listener is registered once per holder, not per bind. It reads the stored item at click
     * time, so after recycling it sends the newly bound link.
     */
    init {
        aboutComponent.setOnClickListener {
            processor.onNext(OnboardingUIEvent.DetailedClicked(item.link))
        }
    }

    override fun bind(item: OnboardingFeatureAboutItem) {
        this.item = item
        aboutComponent.updateText(item.text)
    }
}
