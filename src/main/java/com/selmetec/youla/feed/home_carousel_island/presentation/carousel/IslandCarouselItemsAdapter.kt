/*
 * Adapter for the products inside a single island carousel, built on an async differ. The init
 * block registers the product tile delegate and then the show-more delegate. Both are sized to
 * itemSize and given the metaProvider, so they can read the enclosing carousel's meta. It also
 * sets a fallback delegate for items that neither of them handles.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.carousel

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.home_carousel_island.presentation.item.IslandCarouselProductTileDelegate
import com.selmetec.youla.feed.home_carousel_island.presentation.show_more.IslandCarouselShowMoreDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.delegates.FallbackDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import org.reactivestreams.Processor

class IslandCarouselItemsAdapter(
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    metaProvider: CarouselMetaProvider,
    diffConfig: AsyncDifferConfig<AdapterItem>,
    itemSize: Int
): BaseAsyncDifferAdapter(diffConfig) {
    init {
        delegatesManager+= IslandCarouselProductTileDelegate(processor, imageLoader, itemSize, metaProvider)
        delegatesManager+= IslandCarouselShowMoreDelegate(processor, metaProvider, itemSize)
        // Items matched by neither delegate go to FallbackDelegate instead of having no delegate.
        delegatesManager.setFallbackDelegate(FallbackDelegate())
    }
}
