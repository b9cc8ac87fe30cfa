/*
 * Defines the service events for the favorites notifications bottom sheet, each implementing
 * ServiceEvent.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType

sealed class SavedSearchesNotificationsFavoritesServiceEvent {

    /**
     * Carries the notifications type that the item is set up with.
     */
    class InitNotificationsItem(val notificationsType: SavedSearchNotificationsType) : ServiceEvent

    class CloseBottomSheet : ServiceEvent
}
