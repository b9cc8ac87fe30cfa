/*
 * Marks a saved search as read, lowering its counter locally before the server call is made.
 */
package com.selmetec.youla.saved_search.domain.interactor

import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository
import io.reactivex.Completable
import javax.inject.Inject

class MarkSearchAsReadInteractor @Inject constructor(
        private val savedSearchRepository: SavedSearchRepository,
        private val decrementSavedSearchCounterInteractor: DecrementSavedSearchCounterInteractor
) {

    /**
     * The decrement runs at subscription, before the server request. If the request fails, the
     * counter stays decremented.
     */
    fun markSearchAsRead(searchId: String): Completable = Completable
            .fromAction { decrementSavedSearchCounterInteractor.decrementCounter(searchId) }
            .andThen(savedSearchRepository.markSearchAsRead(searchId))

}
