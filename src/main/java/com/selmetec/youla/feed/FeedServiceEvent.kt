/*
 * Service events for the feed: show or hide the saved-search tooltip, and open a notifications
 * bottom sheet for one saved search.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch

sealed class FeedServiceEvent : ServiceEvent {
    class ShowSavedSearchTooltip : FeedServiceEvent()

    class HideSavedSearchTooltip : FeedServiceEvent()

    class ShowSavedSearchNotificationsBottomSheet(val savedSearch: SavedSearch) :
        FeedServiceEvent()
}
