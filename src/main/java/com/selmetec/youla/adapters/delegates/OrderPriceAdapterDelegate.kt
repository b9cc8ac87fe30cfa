/*
 * Routes YAdapterItem.OrderPrice items to OrderPriceViewHolder. The holder gets the inflater as
 * well as the inflated root as a ViewGroup, plus the shared UIEvent processor. Binding passes the
 * item straight through and ignores payloads.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.viewholders.OrderPriceViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class OrderPriceAdapterDelegate(
        private val layoutInflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.OrderPrice, YAdapterItem, OrderPriceViewHolder>() {

    override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.OrderPrice
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderPriceViewHolder {
        return OrderPriceViewHolder(
                layoutInflater,
                layoutInflater.inflate(R.layout.item_order_price, parent, false) as ViewGroup,
                processor
        )
    }

    override fun onBindViewHolder(item: YAdapterItem.OrderPrice, holder: OrderPriceViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
