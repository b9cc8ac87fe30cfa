/*
 * Claims every ServiceMasterItem in the adapter list for the service master card and creates its
 * view holders. The decision rests only on the item's type; the list and the position are ignored.
 * All holders share this delegate's processor, image loader and card config. Each holder gets its
 * own click listener built on the same processor and meta provider, so the carousel meta is read
 * when a click happens, not when the holder is created.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_relevant_master

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class CarouselServiceMasterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val cardConfig: CarouselCardConfig,
    private val carouselMetaProvider: CarouselMetaProvider
) : YListDelegate<ServiceMasterItem, CarouselServiceMasterViewHolder>() {


    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is ServiceMasterItem

    override fun onCreateViewHolder(parent: ViewGroup): CarouselServiceMasterViewHolder =
        CarouselServiceMasterViewHolder(
            parent = parent,
            processor = processor,
            cardConfig = cardConfig,
            clickListener = CarouselServiceMasterListener(processor, carouselMetaProvider),
            imageLoader = imageLoader
        )
}
