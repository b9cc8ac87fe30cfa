/*
 * Serves ProductOrderAdapterItem rows in a delegating list adapter. isForViewType claims them by a
 * type check, and onCreateViewHolder builds view holders that forward clicks to the shared UI
 * event consumer.
 */
package com.selmetec.youla.product.island.presentation.adapter.order

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductOrderAdapterItem
import io.reactivex.functions.Consumer

class IslandProductOrderAdapterDelegate(
    private val  uiEventConsumer: Consumer<UIEvent>
): YListDelegate<ProductOrderAdapterItem, IslandProductOrderViewHolder>() {
    /**
     * Only the item's runtime type is checked; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean =
        item is ProductOrderAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductOrderViewHolder =
        IslandProductOrderViewHolder(parent, uiEventConsumer)
}
