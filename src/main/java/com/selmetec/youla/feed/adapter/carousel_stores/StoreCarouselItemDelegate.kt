/*
 * Adapter delegate that claims StoreCarouselItem entries in a mixed AdapterItem list and builds
 * their view holders. The event processor, image loader, card config and meta provider it receives
 * are passed unchanged to every holder it creates. So all store cards from one delegate share one
 * event stream and one card width.
 */
package com.selmetec.youla.feed.adapter.carousel_stores

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core_item.models.CarouselCardConfig
import com.selmetec.youla.core_item.provider.CarouselMetaProvider
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class StoreCarouselItemDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val cardConfig: CarouselCardConfig,
    private val metaProvider: CarouselMetaProvider,
) : YListDelegate<StoreCarouselItem, StoreCarouselItemViewHolder>() {

    /**
     * The choice depends only on the item's type, so the list and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is StoreCarouselItem

    /**
     * A new holder is built for each inflated view, and it reads cardConfig's width once at that
     * point.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreCarouselItemViewHolder = StoreCarouselItemViewHolder(
        parent = parent,
        processor = eventProcessor,
        imageLoader = imageLoader,
        metaProvider = metaProvider,
        cardConfig = cardConfig,
    )
}
