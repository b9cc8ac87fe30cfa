/*
 * Adapter delegate for payment card rows: it matches YAdapterItem.CardBlockItem entries and builds
 * OrderCardVh holders from item_order_payment_card. The click processor and image loader given at
 * construction are passed unchanged into every holder it creates, so taps from all cards go to
 * that one processor and all icon loads go through that one loader.
 */
package com.selmetec.youla.features.order.presentation.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class OrderCardDelegate(
    private val inflater: LayoutInflater,
    private val clicks: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : AbsListItemAdapterDelegate<YAdapterItem.CardBlockItem, AdapterItem, OrderCardVh>() {

	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int)
			= item is YAdapterItem.CardBlockItem

	override fun onBindViewHolder(item: YAdapterItem.CardBlockItem, viewHolder: OrderCardVh, payloads: MutableList<Any>) {
		viewHolder.bind(item)
	}

	override fun onCreateViewHolder(parent: ViewGroup): OrderCardVh {
		return OrderCardVh(inflater.inflate(R.layout.item_order_payment_card, parent, false), clicks, imageLoader)
	}
}
