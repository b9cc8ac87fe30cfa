/*
 * Shows product images in a store block by registering one image delegate. The delegate gets the
 * processor, card config and image loader passed in, and the list is diffed with the supplied
 * AsyncDifferConfig.
 */
package com.selmetec.youla.store.info.pages.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreProductImageDelegate

import org.reactivestreams.Processor

class StoreProductImagesAdapter(
    processor: Processor<UIEvent, UIEvent>,
    config: AsyncDifferConfig<AdapterItem>,
    cardConfig: CarouselCardConfig,
    imageLoader: ImageLoader
) : BaseAsyncDifferAdapter(config) {

    /**
     * Only one delegate is registered, so every item submitted to this adapter is expected to be
     * handled by StoreProductImageDelegate.
     */
    init {
        delegatesManager.addDelegate(StoreProductImageDelegate(processor, cardConfig, imageLoader))
    }
}
