/*
 * Row for a B2B tariff item: bind copies the item's title, message and button text into three
 * views, and a button tap sends a B2b click event to the consumer. The processor is only handed to
 * the base holder.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentAmountItemB2bViewHolder(
    private val consumer: Consumer<UIEvent>,
    processor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<DeploymentAmountItem.TariffB2bItem>(view, processor) {

    private val titleView: TextComponent = view.findViewById(R.id.title_tv)
    private val messageView: TextComponent = view.findViewById(R.id.message_tv)
    private val actionButton: ButtonComponent = view.findViewById(R.id.accent_button_view)

    init {
        // Registered once per holder, so the click event carries no item data and is the same
        // whichever item is bound.
        actionButton.setOnClickListener { onButtonClick(this, it) }
    }

    private fun onButtonClick(holder: DeploymentAmountItemB2bViewHolder, view: View) {
        holder
            .consumer
            .accept(DeploymentAmountUiEvent.ItemClick.B2b())
    }

    /**
     * Called for each item shown; all three texts are set, so a reused holder keeps no stale
     * values.
     */
    override fun bind(item: DeploymentAmountItem.TariffB2bItem) {
        titleView.setText(item.title)
        messageView.setText(item.message)
        actionButton.setText(item.btnText)
    }
}
