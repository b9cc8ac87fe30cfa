/*
 * Routes ProductListItem entries to ProductListViewHolder. isForViewType picks the items by type,
 * and onCreateViewHolder then passes the inflater, parent, UIEvent processor and image loader to
 * the holder. The holder does its own inflation and image loading.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core_item.view_holder.ProductListViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.adapters.item.product.ProductListItem
import org.reactivestreams.Processor

class ProductListDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider) : YListDelegate<ProductListItem, ProductListViewHolder>() {

    /**
     * The decision rests on the item's type alone; the list and the position arguments are unused.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ProductListItem
    }

    /**
     * Each call builds a fresh holder, but every holder shares this delegate's processor and image
     * loader instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductListViewHolder =
        ProductListViewHolder(inflater, parent, processor, imageLoader)

}
