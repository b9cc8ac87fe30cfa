/*
 * Binds a header item by writing its text into the row's root view, which must be a TextComponent.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class DeploymentItemHeaderViewHolder(
    processor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<DeploymentItem.Header>(view, processor) {
    /**
     * The cast runs when the holder is built and throws ClassCastException if the root of the
     * inflated layout is not a TextComponent.
     */
    private val textComponent = view as TextComponent

    override fun bind(item: DeploymentItem.Header) {
        textComponent.updateText(text = item.text)
    }
}
