/*
 * Open adapter delegate for product tiles that claims ProductTileItem entries. Each
 * ProductTileViewHolder it creates gets the shared inflater, processor and image loader. It also
 * gets its own favorite and product click listeners, which publish into that same processor.
 */
package com.selmetec.youla.core_item.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.core_item.listener.FavoriteListener
import com.selmetec.youla.core_item.listener.ProductListener
import com.selmetec.youla.core_item.view_holder.ProductTileViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

/**
Типовой делегат для плитки продукта.
 */
open class ProductTileDelegate(

        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YListDelegate<ProductTileItem, ProductTileViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is ProductTileItem

    /**
     * A new FavoriteListener and ProductListener are made for each holder rather than shared. Each
     * listener keeps lateinit per-row state, and that state must be filled through update before a
     * click.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder =
            ProductTileViewHolder(inflater, parent, processor, imageLoader, FavoriteListener(processor), ProductListener(processor))

}
