/*
 * Supplies the list adapter with selectable amount rows. It claims any Text item and builds a
 * DeploymentAmountItemTextViewHolder from the text layout, giving it the event consumer for taps.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem.Text
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

internal class DeploymentAmountItemTextDelegate(
    private val eventConsumer: Consumer<UIEvent>,
    private val inflater: LayoutInflater,
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<Text, DeploymentAmountItemTextViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) = item is Text

    /**
     * This holder takes the view before the processor, the reverse of the footer holder's order,
     * so the arguments are passed in that order here.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = DeploymentAmountItemTextViewHolder(
        eventConsumer,
        inflater.inflate(R.layout.tariff_item_deployment_amount_text, parent, false),
        eventProcessor
    )
}
