/*
 * Fills a status row with the item's status text. It treats the inflated root view itself as the
 * text component.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureStatusItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class OnboardingFeatureStatusViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<OnboardingFeatureStatusItem>(itemView, processor) {

    /**
     * Needs a TextComponent root, because any other root type fails this cast at construction.
     */
    private val statusComponent = itemView as TextComponent

    override fun bind(item: OnboardingFeatureStatusItem) {
        statusComponent.updateText(item.status)
    }
}
