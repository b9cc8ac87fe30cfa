/*
 * Binds a Header row by putting its text into the row view.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.View
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem.Header
import org.reactivestreams.Processor

internal class DeploymentAmountItemHeaderViewHolder(
    eventProcessor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<Header>(view, eventProcessor) {

    /**
     * The root of the inflated header layout must itself be a TextComponent; any other root makes
     * this cast throw ClassCastException when the holder is created.
     */
    private val textView: TextComponent = view as TextComponent

    override fun bind(item: Header) {
        textView.setText(item.text)
    }
}
