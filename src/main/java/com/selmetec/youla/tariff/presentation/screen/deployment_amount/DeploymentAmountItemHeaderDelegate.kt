/*
 * Supplies the list adapter with header rows. It claims any Header item and builds a
 * DeploymentAmountItemHeaderViewHolder from the header layout. Unlike the footer and text
 * delegates, it takes no event consumer, because header rows send no click events.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem.Header
import org.reactivestreams.Processor

internal class DeploymentAmountItemHeaderDelegate(
    private val inflater: LayoutInflater,
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<Header, DeploymentAmountItemHeaderViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) = item is Header

    override fun onCreateViewHolder(parent: ViewGroup) = DeploymentAmountItemHeaderViewHolder(
        eventProcessor,
        inflater.inflate(R.layout.tariff_item_deployment_amount_header, parent, false)
    )
}
