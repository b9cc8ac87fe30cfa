/*
 * Plugs order rows into the orders list by claiming each OrderAdapterItem and building an
 * OrderViewHolder from the safe_deal_item_order layout. The holder gets the shared event processor
 * and the image loader.
 */
package com.selmetec.youla.safe_deal.deals.presentation.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.safe_deal.R
import io.reactivex.processors.PublishProcessor

class OrderAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val processor: PublishProcessor<UIEvent>,
) : YListDelegate<OrderAdapterItem, OrderViewHolder>() {

    /**
     * Matching is by type alone. The position and the other items are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is OrderAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): OrderViewHolder =
        OrderViewHolder(
            parent.inflate(R.layout.safe_deal_item_order),
            processor,
            imageLoader,
        )
}
