/*
 * Builds the adapter for the items inside a store carousel block. It registers a shimmer
 * placeholder delegate and a product tile delegate. Both receive the same processor and the same
 * card config, so placeholder cards and real tiles are sized from one config and send their UI
 * events into one stream.
 */
package com.selmetec.youla.store.info.pages.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreCarouselProductTileDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreProductShimmerDelegate

import org.reactivestreams.Processor

class StoreCarouselBlockAdapter(processor: Processor<UIEvent, UIEvent>,
                                cardConfig: CarouselCardConfig,
                                imageLoader: ImageLoader,
                                config: AsyncDifferConfig<AdapterItem>) : BaseAsyncDifferAdapter(config) {
    /**
     * Delegates are added once, at construction, to the manager inherited from
     * BaseAsyncDifferAdapter.
     */
    init {
        delegatesManager
            .addDelegate(StoreProductShimmerDelegate(processor, cardConfig))
            .addDelegate(StoreCarouselProductTileDelegate(processor, imageLoader, cardConfig))
    }
}
