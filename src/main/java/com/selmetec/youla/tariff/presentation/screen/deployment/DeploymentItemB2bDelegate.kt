/*
 * Adapter delegate for DeploymentItem.TariffB2bItem rows, matched by type alone. It inflates the
 * same tariff_item_deployment_b2b layout as the deployment amount B2B row and passes the consumer
 * and processor to DeploymentItemB2bViewHolder.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentItemB2bDelegate(
    private val consumer: Consumer<UIEvent>,
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<DeploymentItem.TariffB2bItem, DeploymentItemB2bViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DeploymentItemB2bViewHolder {
        val view = layoutInflater.inflate(R.layout.tariff_item_deployment_b2b, parent, false)
        return DeploymentItemB2bViewHolder(consumer, processor, view)
    }

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Position and the rest of the list are ignored, so every TariffB2bItem is handled by this
        // delegate.
        return item is DeploymentItem.TariffB2bItem
    }
}
