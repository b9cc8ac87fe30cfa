/*
 * Groups the service events for saved searches: a request to open the notification setup sheet for
 * one search, and a full-screen loading toggle.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.event

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch

class SavedSearchesServiceEvent private constructor() {
    class ShowSetupNotificationsBottomSheet(val savedSearch: SavedSearch) : ServiceEvent

    class FullScreenLoading(val show: Boolean) : ServiceEvent
}
