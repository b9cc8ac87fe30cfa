/*
 * Backs the store's product list with an async-differ adapter that can draw products as tiles,
 * list rows or blocks, each through its own delegate. The items are diffed through the config
 * passed in by the caller.
 */
package com.selmetec.youla.store.presentation.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.core_item.delegate.ProductBlockDelegate
import com.selmetec.youla.core_item.delegate.ProductListDelegate
import com.selmetec.youla.core_item.delegate.ProductTileDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class StoreProductsAdapter(
    activity: FragmentActivity,
    config: AsyncDifferConfig<AdapterItem>,
    imageLoaderProvider: ImageLoaderProvider
) : BaseAsyncDifferAdapter(config) {

    init {
        // Fixed view types for tile, list and block product layouts
        with(activity.layoutInflater) {
            // processor is not a constructor argument here, so it comes from the base adapter. All
            // three delegates share it and the image loader.
            delegatesManager
                .addDelegate(-900, ProductTileDelegate(this, processor, imageLoaderProvider))
                .addDelegate(-901, ProductListDelegate(this, processor, imageLoaderProvider))
                .addDelegate(-902, ProductBlockDelegate(this, processor, imageLoaderProvider))
        }
    }

    /**
     * Empties the list, then calls notifyDataSetChanged so that every row is redrawn at once.
     */
    fun clear() {
        setItems(listOf())
        notifyDataSetChanged()
    }
}
