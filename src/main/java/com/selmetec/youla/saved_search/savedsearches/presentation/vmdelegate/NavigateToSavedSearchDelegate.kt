/*
 * Declares navigation to a saved search as a Completable that runs when subscribed.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate

import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import io.reactivex.Completable

interface NavigateToSavedSearchDelegate {

    fun navigateToSavedSearch(savedSearch: SavedSearch) : Completable
}
