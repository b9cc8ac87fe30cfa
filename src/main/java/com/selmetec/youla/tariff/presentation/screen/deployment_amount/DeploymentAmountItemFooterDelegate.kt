/*
 * Supplies the list adapter with footer rows. It claims any item that is a Footer and builds a
 * DeploymentAmountItemFooterViewHolder from the footer layout, passing it the event consumer for
 * clicks and the event processor for the base holder.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem.Footer
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

internal class DeploymentAmountItemFooterDelegate(
    private val eventConsumer: Consumer<UIEvent>,
    private val inflater: LayoutInflater,
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<Footer, DeploymentAmountItemFooterViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) = item is Footer

    /**
     * Inflates with attachToRoot false because the adapter attaches the row to the parent itself;
     * attaching here as well would add the view twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = DeploymentAmountItemFooterViewHolder(
        eventConsumer,
        eventProcessor,
        inflater.inflate(R.layout.tariff_item_deployment_amount_footer, parent, false)
    )
}
