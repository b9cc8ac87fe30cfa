/*
 * Renders the order-delivery choice row in a delegate-driven list. The delegate claims
 * SelectOrderDelivery items, inflates their layout into a holder wired to the shared clicks
 * processor, and hands each item to the holder's bind.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.SelectOrderDeliveryVh
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

class SelectOrderDeliveryItemDelegate(
		private val inflater: LayoutInflater,
		private val clicks: Processor<UIEvent, UIEvent>)
	:
		AbsListItemAdapterDelegate<YAdapterItem.SelectOrderDelivery, YAdapterItem, SelectOrderDeliveryVh>() {

	override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int) = item is YAdapterItem.SelectOrderDelivery

	override fun onCreateViewHolder(parent: ViewGroup): SelectOrderDeliveryVh {
		// Passes false for attachToRoot because the RecyclerView attaches the row itself.
		val view = inflater.inflate(R.layout.item_select_order_delivery, parent, false)
		return SelectOrderDeliveryVh(view, clicks)
	}

	/**
	 * Payloads are ignored, so every rebind, even a partial one, redraws the whole row.
	 */
	override fun onBindViewHolder(item: YAdapterItem.SelectOrderDelivery, viewHolder: SelectOrderDeliveryVh, payloads: MutableList<Any>) = viewHolder.bind(item)
}
