/*
 * Implements CarouselItemsAdapterFactory by building a CarouselItemsAdapter from the given
 * inflater, processor, image loader, card config, meta provider and diff config. The empty @Inject
 * constructor lets the dependency injector create the factory with no dependencies of its own.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemsAdapterFactory
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import org.reactivestreams.Processor

class CarouselItemsAdapterFactoryImpl @Inject constructor() : CarouselItemsAdapterFactory {

    /**
     * Every call returns a new adapter with its own delegates. Arguments are passed through
     * unchanged by name, and the result is exposed only as
     * AsyncListDifferDelegationAdapter<AdapterItem>.
     */
    override fun create(
        inflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoader,
        cardConfig: CarouselCardConfig,
        metaProvider: CarouselMetaProvider,
        diffConfig: AsyncDifferConfig<AdapterItem>
    ): AsyncListDifferDelegationAdapter<AdapterItem> = CarouselItemsAdapter(
        inflater = inflater,
        processor = processor,
        imageLoader = imageLoader,
        cardConfig = cardConfig,
        metaProvider = metaProvider,
        diffConfig = diffConfig
    )
}
