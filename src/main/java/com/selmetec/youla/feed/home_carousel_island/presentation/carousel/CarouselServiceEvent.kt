/*
 * Defines the service event that carries a carousel's meta when that carousel's menu action sheet
 * should be shown.
 */
package com.selmetec.youla.feed.home_carousel_island.presentation.carousel

import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.events.ServiceEvent

internal sealed class CarouselServiceEvent: ServiceEvent {
    class ShowCarouselMenuActionSheet(val item: CarouselMeta): CarouselServiceEvent()
}
