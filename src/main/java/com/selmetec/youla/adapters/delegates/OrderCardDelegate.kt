/*
 * Turns YAdapterItem.CardBlockItem entries into OrderCardVh rows for a RecyclerView built from
 * adapter delegates. The delegate manager asks isForViewType about each item, calls
 * onCreateViewHolder once for each new holder, and calls onBindViewHolder whenever a holder shows
 * an item. Every holder shares the same clicks processor and image loader.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.OrderCardVh
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class OrderCardDelegate(
        private val inflater: LayoutInflater,
        private val clicks: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider)
    : AbsListItemAdapterDelegate<YAdapterItem.CardBlockItem, YAdapterItem, OrderCardVh>() {

    /**
     * attachToRoot is false because RecyclerView attaches the view itself; the parent only
     * supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): OrderCardVh =
            OrderCardVh(inflater.inflate(R.layout.item_order_payment_card, parent, false), clicks, imageLoader)

    override fun isForViewType(
            item: YAdapterItem,
            items: MutableList<YAdapterItem>,
            position: Int
    ): Boolean = item is YAdapterItem.CardBlockItem

    override fun onBindViewHolder(
            item: YAdapterItem.CardBlockItem,
            viewHolder: OrderCardVh,
            payloads: MutableList<Any>
    ) {
        // Payloads are not read, so partial change notifications rebind the whole card.
        viewHolder.bind(item)
    }

}
