/*
 * Supplies the list adapter with order price rows: it claims every AdapterItem that is a
 * YAdapterItem.OrderPrice, creates an OrderPriceViewHolder around a newly inflated
 * item_order_price layout, and hands each matching item to that holder's bind. The injected
 * inflater and event processor are passed through to every holder it creates.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

internal class OrderPriceAdapterDelegate(
        private val inflater: LayoutInflater,
        private val eventProcessor: Processor<UIEvent, UIEvent>
): AbsListItemAdapterDelegate<YAdapterItem.OrderPrice, AdapterItem, OrderPriceViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.OrderPrice
    }

    /**
     * Payloads are ignored, so even a partial change rebuilds all rows of the holder.
     */
    override fun onBindViewHolder(item: YAdapterItem.OrderPrice, holder: OrderPriceViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderPriceViewHolder =
            OrderPriceViewHolder(
                    inflater,
                    inflater.inflate(R.layout.item_order_price, parent, false) as ViewGroup,
                    eventProcessor
            )

}
