/*
 * Category list adapter with one delegate that receives the image loader, the base event processor
 * and an optional inflater. The secondary constructors either build a diff config or take a shared
 * one.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.delegates.CategoryAdapterDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class CategoryAdapter(
        imageLoader: ImageLoaderProvider,
        inflater: LayoutInflater?,
        diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    /**
     * Builds a config around AdapterItemDiffCallback, so the identity and content checks come from
     * the items themselves.
     */
    constructor(imageLoader: ImageLoaderProvider, inflater: LayoutInflater) : this(
            imageLoader,
            inflater,
            AsyncDifferConfig.Builder<AdapterItem>(AdapterItemDiffCallback()).build()
    )

    /**
     * For callers that share an injected diff config; rows are inflated from the parent's context.
     */
    constructor(imageLoader: ImageLoaderProvider, diffConfig: AsyncDifferConfig<AdapterItem>) : this(
            imageLoader,
            null,
            diffConfig
    )

    init {
        delegatesManager.addDelegate(CategoryAdapterDelegate(imageLoader, processor, inflater))
    }
}
