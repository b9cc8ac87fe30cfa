/*
 * Reports carousel shows: a CarouselMeta item is wrapped in a CarouselShowEvent, and handle sends
 * that meta's analytics JSON to CarouselAnalytics.
 */
package com.selmetec.youla.features.feed.domain.analytics.handler

import com.selmetec.youla.features.feed.domain.analytics.CarouselAnalytics
import com.selmetec.youla.features.feed.domain.analytics.event.CarouselShowEvent
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

class CarouselShowEventHandler(private val carouselAnalytics: CarouselAnalytics) :
    ShowEventHandler<CarouselShowEvent> {
    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is CarouselMeta

    override fun handle(e: CarouselShowEvent) {
        // Passes true to getAnalyticsJSON, whereas the carousel product event passes false along
        // with its source screen.
        carouselAnalytics.carouselShow(e.meta.getAnalyticsJSON(true))
    }

    override fun map(meta: AdapterItemMeta): CarouselShowEvent = CarouselShowEvent(meta as CarouselMeta)
}
