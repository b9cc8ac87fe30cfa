/*
 * Shows the status text of a tariff onboarding feature. The holder's root view itself is the text
 * component, and bind passes the item's status to updateText.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureStatusItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class TariffOnboardingFeatureStatusViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffOnboardingFeatureStatusItem>(itemView, processor) {

    /**
     * The root view is cast directly, so the inflated layout's root must be a TextComponent.
     * Otherwise construction fails with a ClassCastException.
     */
    private val status: TextComponent = itemView as TextComponent

    override fun bind(item: TariffOnboardingFeatureStatusItem) {
        status.updateText(item.status)
    }
}
