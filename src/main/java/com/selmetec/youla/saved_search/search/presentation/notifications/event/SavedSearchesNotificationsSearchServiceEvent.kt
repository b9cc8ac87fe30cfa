/*
 * Holds the service events the sheet's ViewModel posts: the newly saved type after an update, and
 * a request to close the sheet.
 */
package com.selmetec.youla.saved_search.search.presentation.notifications.event

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType

class SavedSearchesNotificationsSearchServiceEvent private constructor() {

    class UpdateNotificationType(
        val notificationType: SavedSearchNotificationsType
    ) : ServiceEvent

    class CloseBottomSheet : ServiceEvent
}
