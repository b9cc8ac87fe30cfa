/*
 * Adapter delegate that claims DeploymentAmountItem.TariffB2bItem rows of a list and builds their
 * holders. isForViewType picks the row by its type alone. onCreateViewHolder inflates the B2B
 * layout and hands the event consumer and processor it was given to
 * DeploymentAmountItemB2bViewHolder, which does the binding and click handling.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentAmountItemB2bDelegate(
    private val consumer: Consumer<UIEvent>,
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<DeploymentAmountItem.TariffB2bItem, DeploymentAmountItemB2bViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DeploymentAmountItemB2bViewHolder {
        // The view is inflated against the parent to get its layout params but is not attached,
        // since the list attaches the holder's view itself.
        val view = layoutInflater.inflate(R.layout.tariff_item_deployment_b2b, parent, false)
        return DeploymentAmountItemB2bViewHolder(consumer, processor, view)
    }

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is DeploymentAmountItem.TariffB2bItem
    }
}
