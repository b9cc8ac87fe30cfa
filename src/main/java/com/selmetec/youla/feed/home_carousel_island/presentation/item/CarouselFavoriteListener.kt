/*
 * Turns a favorite tap on a carousel product tile into a FavoriteProductClick event on the shared
 * event processor, pairing the inherited product meta with the carousel meta that the provider
 * returns at click time.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.item

import android.view.View
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import timber.log.Timber

internal class CarouselFavoriteListener constructor(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val metaProvider: CarouselMetaProvider
) : FavoriteListener(eventProcessor) {

    /**
     * The carousel meta is read on each click, not at construction; when the provider returns null
     * no event is sent and an IllegalArgumentException is only logged, never thrown.
     */
    override fun onClick(view: View?) =
        metaProvider.provide()?.let { carouselMeta ->
            eventProcessor.onNext(ProductUIEvent.Click.FavoriteProductClick(
                isFavorite = favInfo.isFavorite,
                meta = CarouselItemMeta(
                    productMeta = meta,
                    carouselMeta = carouselMeta
                )
            ))
        } ?: Timber.e(IllegalArgumentException("carouselMeta is null in CarouselFavoriteListener"))
}
