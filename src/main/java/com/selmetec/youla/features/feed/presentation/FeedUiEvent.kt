/*
 * User-driven events from the feed UI. They ask for the saved-search notifications bottom sheet,
 * carry a chosen notification type, or report a click on a service master carousel item together
 * with its carousel metadata.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.features.feed.presentation.adapter.carousel_relevant_master.ServiceMasterItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType

sealed class FeedUiEvent : UIEvent {
    class ShowSavedSearchNotificationsBottomSheet: FeedUiEvent()

    class UpdateSavedSearchNotificationType(
            val notificationsType: SavedSearchNotificationsType
    ): FeedUiEvent()

    class CarouselServiceMasterItemClick(
            val item: ServiceMasterItem,
            val carouselMeta: CarouselMeta
    ): FeedUiEvent()
}
