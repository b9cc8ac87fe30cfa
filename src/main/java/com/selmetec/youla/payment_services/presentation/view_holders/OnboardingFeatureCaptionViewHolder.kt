/*
 * Fills a caption row with the bound item's text. The whole row view is the text component, so no
 * child lookup is needed.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureCaptionItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class OnboardingFeatureCaptionViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<OnboardingFeatureCaptionItem>(itemView, processor) {

    /**
     * The root view must be a TextComponent, or this cast throws ClassCastException when the
     * holder is built.
     */
    private val captionComponent = itemView as TextComponent

    override fun bind(item: OnboardingFeatureCaptionItem) {
        captionComponent.updateText(item.text)
    }
}
