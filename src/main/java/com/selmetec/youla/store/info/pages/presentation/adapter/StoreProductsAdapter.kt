/*
 * Shows a store's products in tile, list or block layout, with each layout handled by a shared
 * product delegate. All three delegates get the base processor and the image loader.
 */
package com.selmetec.youla.store.info.pages.presentation.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.product.delegate.ProductBlockDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.ProductListDelegate
import com.selmetec.youla.presentation.adapters.product.delegate.ProductTileDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class StoreProductsAdapter(
    activity: FragmentActivity,
    config: AsyncDifferConfig<AdapterItem>,
    imageLoader: ImageLoader
) : BaseAsyncDifferAdapter(config) {

    init {
        // The inflater comes from the activity and is shared by the list and block delegates. The
        // tile delegate is constructed without it.
        val layoutInflater = activity.layoutInflater
        // Fixed view types for tile, list and block product layouts
        delegatesManager
            .addDelegate(-900, ProductTileDelegate(processor, imageLoader))
            .addDelegate(-901, ProductListDelegate(layoutInflater, processor, imageLoader))
            .addDelegate(-902, ProductBlockDelegate(layoutInflater, processor, imageLoader))
    }

    /**
     * notifyDataSetChanged runs after the empty list is set, so every visible row is invalidated
     * at once instead of waiting on the differ's computed removals.
     */
    fun clear() {
        setItems(emptyList())
        notifyDataSetChanged()
    }

}
