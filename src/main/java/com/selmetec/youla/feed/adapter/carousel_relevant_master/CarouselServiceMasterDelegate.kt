/*
 * Adapter delegate for service master carousel cards: it accepts every ServiceMasterItem and
 * creates CarouselServiceMasterViewHolder instances wired to the shared processor, image loader
 * and card config.
 */
package com.selmetec.youla.feed.adapter.carousel_relevant_master

import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core_item.models.CarouselCardConfig
import com.selmetec.youla.core_item.provider.CarouselMetaProvider
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem

import org.reactivestreams.Processor

class CarouselServiceMasterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val cardConfig: CarouselCardConfig,
    private val metaProvider: CarouselMetaProvider
) : YListDelegate<ServiceMasterItem, CarouselServiceMasterViewHolder>() {

    /**
     * Matches on class alone, with no view-type split like the one in the carousel button
     * delegate.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ServiceMasterItem

    /**
     * Each new holder gets its own CarouselServiceMasterListener, which asks metaProvider for
     * carousel meta on every click rather than once when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CarouselServiceMasterViewHolder =
        CarouselServiceMasterViewHolder(
            parent,
            processor,
            cardConfig,
            CarouselServiceMasterListener(processor, metaProvider),
            imageLoader
        )

}
