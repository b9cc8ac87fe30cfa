/*
 * Lists the UI events of the favorites notifications bottom sheet, from setup with a Bundle to
 * settings and notifications clicks. Only the setup and update events carry data.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.notifications.event

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType

sealed class SavedSearchesNotificationsFavoritesUiEvent {

    class InitNotificationsFavoritesBottomSheet(val arguments: Bundle) : UIEvent

    class CheckIfNotificationsEnabled : UIEvent

    class RemoveSearchNotificationsClick : UIEvent

    class OpenAppNotificationsSettingsClick : UIEvent

    class SavedSearchNotificationsWidgetClick() : UIEvent

    /**
     * Carries the notifications type the user picked for the search.
     */
    class UpdateSearchNotificationsClick(
        val notificationsType: SavedSearchNotificationsType
    ) : UIEvent
}
