/*
 * RecyclerView adapter for the choose-product list that diffs item lists through
 * BaseAsyncDifferAdapter with the given config. It registers four delegates: extended headers,
 * simple headers, product rows and error rows.
 */
package com.selmetec.youla.choose_product.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class ChooseProductAdapter(
        imageLoader: ImageLoaderProvider,
        diffConfig: AsyncDifferConfig<AdapterItem>,
) : BaseAsyncDifferAdapter(
        diffConfig
) {

    /**
     * Product rows and error rows are given the base class's processor, so their UI events reach
     * one shared stream. The header delegates receive no processor.
     */
    init {
        delegatesManager.addDelegate(ChooseProductHeaderAdapterDelegate())
        delegatesManager.addDelegate(ChooseProductSimpleHeaderAdapterDelegate())
        delegatesManager.addDelegate(
                ChooseProductAdapterDelegate(
                        clicks = processor,
                        imageLoader = imageLoader,
                )
        )
        delegatesManager.addDelegate(ErrorDelegate(processor))
    }
}
