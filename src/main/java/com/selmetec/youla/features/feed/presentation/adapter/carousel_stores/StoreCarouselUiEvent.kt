/*
 * Defines the events a store carousel card sends into the UI event stream. ItemClick carries the
 * tapped item together with the metadata of its carousel.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_stores

import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.events.UIEvent

internal sealed class StoreCarouselUiEvent : UIEvent {

    class ItemClick(
        val item: StoreCarouselItem,
        val carouselMeta: CarouselMeta
    ) : StoreCarouselUiEvent()
}
