/*
 * Binds a Footer row. It shows the row's description text and, on tap, sends an ItemClick.Offer
 * event with the footer's meta URL to the event consumer.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.View
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem.Footer
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountUiEvent.ItemClick
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

internal class DeploymentAmountItemFooterViewHolder(
    private val eventConsumer: Consumer<UIEvent>,
    eventProcessor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<Footer>(view, eventProcessor) {

    private val descriptionView: TextComponent = view.findViewById(R.id.description_text_view)

    override fun bind(item: Footer) {
        descriptionView.setText(item.description)
        // The listener is set again on every bind so that a recycled holder always reports the URL
        // of the item it currently shows.
        descriptionView.setOnClickListener { eventConsumer.accept(ItemClick.Offer(item.meta.url)) }
    }
}
