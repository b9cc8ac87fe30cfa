/*
 * Click event that carries the tapped store card with the carousel metadata that was current at
 * the moment of the tap.
 */
package com.selmetec.youla.feed.adapter.carousel_stores

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.model.CarouselMeta

sealed class StoreCarouselUiEvent : UIEvent {
    class ItemClick(
        val item: StoreCarouselItem,
        val carouselMeta: CarouselMeta,
    ) : StoreCarouselUiEvent()
}
