/*
 * Draws a label with one text component found by id. Each bind sets both its text and its
 * background resource from the item.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureLabelItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class OnboardingFeatureLabelViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<OnboardingFeatureLabelItem>(itemView, processor) {

    private val badgeComponent = itemView.findViewById<TextComponent>(R.id.badge_tc)

    override fun bind(item: OnboardingFeatureLabelItem) {
        badgeComponent.updateText(item.text)
        // The background is set on every bind, along with the text, so a recycled badge never
        // keeps the background of the item it showed before.
        badgeComponent.setBackgroundResourceWithSafePadding(item.backgroundRes)
    }
}
