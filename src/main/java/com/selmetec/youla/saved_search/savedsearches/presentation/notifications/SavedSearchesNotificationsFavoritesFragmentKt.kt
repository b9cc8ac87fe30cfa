/*
 * Builds the notifications fragment for one saved search. It packs the search's id and
 * notification type into a parcelable, which the fragment later hands whole to its view model.
 */
@file:JvmName("SavedSearchesNotificationsFavoritesFragmentKt")

package com.selmetec.youla.saved_search.savedsearches.presentation.notifications

import android.os.Bundle
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchNotificationsFavoritesInitData

fun createSavedSearchesNotificationsFavoritesFragment(
    savedSearch: SavedSearch
): SavedSearchesNotificationsFavoritesFragment {
    val fragment = SavedSearchesNotificationsFavoritesFragment()

    val args = Bundle()
    val savedSearchNotificationsFavoritesInitData = SavedSearchNotificationsFavoritesInitData(
        savedSearch.id,
        savedSearch.notificationsType
    )

    // The key is the init-data class's simple name, so whatever reads it must look it up under
    // that same name.
    args.putParcelable(SavedSearchNotificationsFavoritesInitData::class.simpleName, savedSearchNotificationsFavoritesInitData)
    fragment.arguments = args

    return fragment
}
