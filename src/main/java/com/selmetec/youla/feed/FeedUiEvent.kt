/*
 * UI events from the feed: a request to show the saved-search notifications sheet, and a chosen
 * notification type to apply.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType

sealed class FeedUiEvent : UIEvent {
    class ShowSavedSearchNotificationsBottomSheet : FeedUiEvent()

    class UpdateSavedSearchNotificationType(val notificationsType: SavedSearchNotificationsType) :
        FeedUiEvent()
}
