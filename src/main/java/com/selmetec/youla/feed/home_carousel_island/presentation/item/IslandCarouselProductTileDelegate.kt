/*
 * Adapter delegate that claims every ProductTileItem and builds island product tile holders for
 * the home carousel. Each holder gets its own favorite and product listeners built on the
 * delegate's event processor and carousel meta provider, so tile clicks carry the carousel
 * context. The tile width is fixed to itemSize once, when the holder is created, not on bind.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.item

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.product.presentation.IslandProductTileViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class IslandCarouselProductTileDelegate constructor(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val itemSize: Int,
    private val metaProvider: CarouselMetaProvider
) : YListDelegate<ProductTileItem, IslandProductTileViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ProductTileItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductTileViewHolder =
        IslandProductTileViewHolder(
            parent = parent,
            processor = eventProcessor,
            imageLoader = imageLoader,
            favoriteListener = CarouselFavoriteListener(
                eventProcessor,
                metaProvider
            ),
            productListener = CarouselProductListener(
                eventProcessor,
                metaProvider
            )
        ).apply {
            itemView.apply {
                // Only the width is replaced; the height and other params from the holder's layout
                // stay as they are, and the params object is assigned back so the view takes the
                // new width.
                layoutParams = layoutParams.apply {
                    width = itemSize
                }
            }
        }
}
