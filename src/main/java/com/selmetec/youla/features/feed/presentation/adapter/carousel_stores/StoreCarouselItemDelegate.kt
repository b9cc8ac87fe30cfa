/*
 * Adapter delegate that claims each StoreCarouselItem in a list and builds its view holder. The
 * event processor, image loader, card config and meta provider are held once and passed to every
 * holder it creates, so all store cards share one UI event stream.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_stores

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class StoreCarouselItemDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        private val cardConfig: CarouselCardConfig,
        private val metaProvider: CarouselMetaProvider
) : YListDelegate<StoreCarouselItem, StoreCarouselItemViewHolder>() {

    /**
     * Only the item's type decides the match; the list and position are not used.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is StoreCarouselItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreCarouselItemViewHolder {
        return StoreCarouselItemViewHolder(parent, processor, cardConfig, metaProvider, imageLoader)
    }
}
