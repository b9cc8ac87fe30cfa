/*
 * Routes ProductShareAdapterItem entries to share rows. isForViewType matches by type, and
 * onCreateViewHolder inflates the share layout and hands the same uiEventConsumer to every holder
 * it creates, so button taps from all share rows reach that one consumer.
 */
package com.selmetec.youla.product.island.presentation.adapter.share

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductShareAdapterItem
import io.reactivex.functions.Consumer

/**
 * AdapterDelegate that represents product's share items
 */
class IslandProductShareAdapterDelegate(private val uiEventConsumer: Consumer<UIEvent>) :
    YListDelegate<ProductShareAdapterItem, IslandProductShareViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductShareAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductShareViewHolder {
        // Holders get the consumer at construction because they attach their click listeners in
        // init, not in bind.
        return IslandProductShareViewHolder(uiEventConsumer, parent.inflate(R.layout.island_product_item_share))
    }
}
