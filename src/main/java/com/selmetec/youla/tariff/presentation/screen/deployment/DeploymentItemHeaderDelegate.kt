/*
 * Tells the delegates manager which items are headers and creates their view holders. The delegate
 * matches Header items only, inflates the header layout for each new holder and passes on the
 * processor it was given.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class DeploymentItemHeaderDelegate(
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<DeploymentItem.Header, DeploymentItemHeaderViewHolder>() {
    /**
     * The match depends only on the item's type, so position and the surrounding items are
     * ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is DeploymentItem.Header

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DeploymentItemHeaderViewHolder
            = DeploymentItemHeaderViewHolder(
        processor = processor,
        view = layoutInflater.inflate(R.layout.tariff_item_deployment_header, parent, false)
    )
}
