/*
 * Supplies fast-delivery rows to a delegate-based list adapter. isForViewType claims any
 * YAdapterItem.FastDelivery. For those items, onCreateViewHolder inflates list_item_fast_delivery
 * itself and hands the result, with the injected UIEvent processor, to FastDeliveryViewHolder.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.FastDeliveryViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class FastDeliveryDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<YAdapterItem.FastDelivery, FastDeliveryViewHolder>() {

    /**
     * Passing attachToRoot as false lets the parent supply layout params while RecyclerView, not
     * the inflater, attaches the row view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FastDeliveryViewHolder =
        FastDeliveryViewHolder(
            inflater.inflate(R.layout.list_item_fast_delivery, parent, false),
            processor,
        )

    /**
     * Matching depends only on the item's runtime type; the list and position are ignored, so
     * every FastDelivery entry gets this holder.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int,
    ): Boolean = item is YAdapterItem.FastDelivery
}
