/*
 * Maps ProductBlockItem entries of a delegate-driven list to ProductBlockViewHolder. The adapter
 * asks isForViewType about each item, and for matches calls onCreateViewHolder. That method
 * forwards the inflater, parent, event processor and image loader to the holder, which builds its
 * own view.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core_item.view_holder.ProductBlockViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.adapters.item.product.ProductBlockItem
import org.reactivestreams.Processor

class ProductBlockDelegate(
        private val inflater: LayoutInflater,
        private val feedEventProcessor: Processor<UIEvent, UIEvent>,
        private val imageLoader : ImageLoaderProvider) : YListDelegate<ProductBlockItem, ProductBlockViewHolder>() {

    /**
     * This is a pure type check, so subclasses of ProductBlockItem also match, and neighbouring
     * items and position have no effect.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean
             = item is ProductBlockItem

    /**
     * No layout is inflated here; the holder receives the inflater and parent and inflates itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductBlockViewHolder =
        ProductBlockViewHolder(inflater, parent, feedEventProcessor, imageLoader)

}
