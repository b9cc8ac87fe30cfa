/*
 * Show-event handler for carousels used by AnalyticsScrollDelegate: it accepts only CarouselMeta
 * items, wraps each in a CarouselShowEvent, and when the delegate reports one, sends the
 * carousel's analytics JSON to CarouselAnalytics.carouselShow.
 */
package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.features.feed.domain.analytics.CarouselAnalytics
import com.selmetec.youla.analitycs.event.CarouselShowEvent
import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.CarouselMeta

class CarouselShowEventHandler(
    private val carouselAnalytics: CarouselAnalytics
) : ShowEventHandler<CarouselShowEvent> {
    override fun updateFilter(filter: Filter) {
        super.updateFilter(filter)
    }
    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is CarouselMeta
    /**
     * The cast relies on canHandle being checked first, as AnalyticsScrollDelegate does; any other
     * meta type throws ClassCastException.
     */
    override fun map(meta: AdapterItemMeta) = CarouselShowEvent(meta as CarouselMeta)
    override fun handle(e: CarouselShowEvent) {
        val json = e.meta.getAnalyticsJSON(true)
        carouselAnalytics.carouselShow(json)
    }
}
