/*
 * Builds and handles the "show more" tile at the end of a carousel. When an adapter item is a
 * CarouselShowMoreItem, this delegate creates a CarouselMoreTileViewHolder sized to the configured
 * card width and gives it a click callback. The carousel meta is read from metaProvider at click
 * time, not at creation, so the tile reports whichever carousel the provider holds when tapped. A
 * tap then pushes a CarouselAction tagged SourceScreen.BUTTON into the shared processor.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.carousel.CarouselMoreTileViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselShowMoreItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor
import timber.log.Timber

class CarouselShowMoreDelegate(
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val cardConfig: CarouselCardConfig,
    private val metaProvider: CarouselMetaProvider
) : YListDelegate<CarouselShowMoreItem, CarouselMoreTileViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is CarouselShowMoreItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselMoreTileViewHolder {
        val moreTileViewHolder = CarouselMoreTileViewHolder(layoutInflater, parent, processor, this::onShowMoreClicked)
        // Sets the tile to cardConfig.cardWidth so it lines up with the product cards in the same
        // horizontal row.
        moreTileViewHolder.setWidth(cardConfig.cardWidth)
        return moreTileViewHolder
    }

    private fun onShowMoreClicked() {
        val carouselMeta = metaProvider.provide()
        // The meta is null when the provider has not been bound yet; in that case no event is
        // emitted and only an error is logged through Timber.
        if (carouselMeta != null) {
            processor.onNext(CarouselUIEvent.CarouselAction(carouselMeta, SourceScreen.BUTTON))
        } else {
            Timber.e(IllegalArgumentException("carouselMeta is null"))
        }
    }

}
