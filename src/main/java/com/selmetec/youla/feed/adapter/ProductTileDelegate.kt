/*
 * Builds tile-style product rows for ProductTileItem entries. isForViewType picks those items by
 * type. onCreateViewHolder creates a ProductTileViewHolder and gives it the processor plus a new
 * FavoriteListener and ProductListener, both built over that same processor. The class is open so
 * other delegates can extend it.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core_item.view_holder.ProductTileViewHolder
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.adapters.item.product.ProductTileItem
import org.reactivestreams.Processor

open class ProductTileDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider) : YListDelegate<ProductTileItem, ProductTileViewHolder>() {

    /**
     * This is a type test alone; subclasses of ProductTileItem also match.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is ProductTileItem
    }

    /**
     * Each new holder gets its own FavoriteListener and ProductListener instances. Because both
     * wrap the delegate's single processor, events from all tiles reach the same processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder =
        ProductTileViewHolder(
            inflater,
            parent,
            processor,
            imageLoader,
            FavoriteListener(processor),
            ProductListener(processor)
        )
}
