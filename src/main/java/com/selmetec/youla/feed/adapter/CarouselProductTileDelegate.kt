/*
 * Builds product tiles for carousels by reusing the base product tile delegate. Each
 * ProductTileViewHolder is created with carousel-specific favorite and product listeners, both
 * tied to the same processor and meta provider, so tile clicks carry the carousel meta. Each new
 * holder is then sized from the card config.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.main.CarouselMetaProvider
import com.selmetec.youla.core_item.delegate.ProductTileDelegate
import com.selmetec.youla.core_item.view_holder.ProductTileViewHolder
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class CarouselProductTileDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val cardConfig: CarouselCardConfig,
    private val metaProvider: CarouselMetaProvider
) : ProductTileDelegate(inflater, processor, imageLoader) {

    override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder {
        return ProductTileViewHolder(
            inflater,
            parent,
            processor,
            imageLoader,
            CarouselFavoriteListener(processor, metaProvider),
            CarouselProductListener(processor, metaProvider)
        ).apply {
            // Sizing happens once, at creation, so every tile made by this delegate takes the same
            // config's card width and image ratio.
            changeCardWidth(cardConfig.cardWidth)
            changeImageConstraint(cardConfig.imageRatio)
        }
    }
}
