/*
 * Service events the feed sends to its UI. They show or hide the saved-search tooltip, open a
 * notifications bottom sheet for one saved search, or open an action sheet of advert options whose
 * chosen option goes to selectedHandler.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch

sealed class FeedServiceEvent : ServiceEvent {

    class ShowSavedSearchTooltip : FeedServiceEvent()

    class HideSavedSearchTooltip : FeedServiceEvent()

    class ShowSavedSearchNotificationsBottomSheet(
        val savedSearch: SavedSearch
    ) : FeedServiceEvent()

    class AdActionsActionSheet(
            val options: List<RbAdvertisement.Option>,
            val selectedHandler: (RbAdvertisement.Option) -> Unit
    ) : FeedServiceEvent()
}
