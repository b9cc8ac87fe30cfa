/*
 * Handles promoted ad cards in the feed list. isForViewType claims any YAdapterItem.PromotedItem.
 * For those items, onCreateViewHolder creates a ProductPromoViewHolder from the inflater, parent,
 * UIEvent processor and image loader, leaving inflation to the holder.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.ad.ProductPromoViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class ProductPromoDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider) : YListDelegate<YAdapterItem.PromotedItem, ProductPromoViewHolder>() {

    /**
     * The holder inflates its own layout from the inflater and parent; this delegate only chooses
     * the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductPromoViewHolder =
            ProductPromoViewHolder(inflater, parent, processor, imageLoader)

    /**
     * Only the item's type is checked, so the position of a promoted item in the list does not
     * affect which holder it gets.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.PromotedItem
    }
}
