/*
 * Contract for reacting to a favourite toggle on a saved-search product; the returned
 * `Completable` carries the work, which runs only when subscribed.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate

import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import io.reactivex.Completable

interface ProductFavoriteClickHandler {
    fun handle(event: SavedSearchesUiEvent.ProductFavoriteStateToggle): Completable
}
