/*
 * Adapter delegate that claims list items of the TariffB2bItem type and builds their view holders,
 * handing on the event consumer, processor and inflater it was constructed with.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentAmountItemB2bDelegate(
    private val consumer: Consumer<UIEvent>,
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<DeploymentAmountItem.TariffB2bItem, DeploymentAmountItemB2bViewHolder>() {

    /**
     * Matching is by type alone; the surrounding list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is DeploymentAmountItem.TariffB2bItem

    /**
     * The parent is passed to the inflater only for layout params; with attachToRoot false the
     * list attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DeploymentAmountItemB2bViewHolder =
        DeploymentAmountItemB2bViewHolder(
            consumer,
            processor,
            layoutInflater.inflate(R.layout.tariff_item_deployment_b2b, parent, false)
        )
}
