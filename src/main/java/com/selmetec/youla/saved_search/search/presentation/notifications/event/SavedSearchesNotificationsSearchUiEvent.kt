/*
 * Holds the UI events the sheet sends its ViewModel: picking a notifications type, and pressing
 * the primary button.
 */
package com.selmetec.youla.saved_search.search.presentation.notifications.event

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType

class SavedSearchesNotificationsSearchUiEvent private constructor() {

    class UpdateSearchNotificationsClick(
        val notificationsType: SavedSearchNotificationsType
    ) : UIEvent

    class PrimaryButtonNotificationsClick : UIEvent
}
