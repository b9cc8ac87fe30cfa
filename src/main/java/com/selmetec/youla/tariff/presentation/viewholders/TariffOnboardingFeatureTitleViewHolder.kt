/*
 * Shows the title of a tariff onboarding feature. The holder's root view is used as the text
 * component, and each bind writes the item's title through updateText.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureTitleItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class TariffOnboardingFeatureTitleViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffOnboardingFeatureTitleItem>(itemView, processor) {

    /**
     * This cast requires the inflated root to be a TextComponent and throws ClassCastException at
     * construction if it is not.
     */
    private val title: TextComponent = itemView as TextComponent

    override fun bind(item: TariffOnboardingFeatureTitleItem) {
        title.updateText(item.title)
    }
}
