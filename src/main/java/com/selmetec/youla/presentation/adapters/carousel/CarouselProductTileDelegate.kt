/*
 * Product tile delegate for carousels. It builds a standard product tile holder, but sends
 * favorite and product clicks through carousel listeners that share the same processor and meta
 * provider. It sizes each card from the carousel config.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.product.delegate.ProductTileDelegate
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductTileViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

internal class CarouselProductTileDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val cardConfig: CarouselCardConfig,
    private val metaProvider: CarouselMetaProvider,
) : ProductTileDelegate(processor, imageLoader) {

    override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder {
        val viewHolder = ProductTileViewHolder(
            parent = parent,
            processor = processor,
            imageLoader = imageLoader,
            favoriteListener = CarouselFavoriteListener(processor, metaProvider),
            productListener = CarouselProductListener(processor, metaProvider),
        )
        // Sizing is applied only when the holder is created, not on bind, so every recycled holder
        // keeps this card width and image ratio.
        viewHolder.changeCardWidth(cardConfig.cardWidth)
        viewHolder.changeImageConstraint(cardConfig.imageRatio)
        return viewHolder
    }
}
