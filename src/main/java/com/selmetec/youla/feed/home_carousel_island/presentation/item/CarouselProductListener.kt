/*
 * Sends a ProductClick event for a tap on a carousel product tile, wrapping the inherited product
 * meta and the carousel meta from the provider in one CarouselItemMeta.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.item

import android.view.View
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemMeta
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import timber.log.Timber

internal class CarouselProductListener(
    private val eventProcessor: Processor<UIEvent, UIEvent>,
    private val metaProvider: CarouselMetaProvider
) : ProductListener(eventProcessor) {

    /**
     * As in the favorite listener, a null carousel meta drops the click and only logs an
     * exception; since onNext returns Unit, the logging branch runs only in that null case.
     */
    override fun onClick(view: View?) =
        metaProvider.provide()?.let { carouselMeta ->
            eventProcessor.onNext(ProductUIEvent.Click.ProductClick(
                meta = CarouselItemMeta(
                    productMeta = meta,
                    carouselMeta = carouselMeta
                )
            ))
        } ?: Timber.e(IllegalArgumentException("carouselMeta is null in CarouselProductListener"))
}
