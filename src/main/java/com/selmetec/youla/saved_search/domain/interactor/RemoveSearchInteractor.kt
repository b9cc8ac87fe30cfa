/*
 * The domain entry point for deleting a saved search. Because it delegates, the repository still
 * emits its SearchRemoved event on success.
 */
package com.selmetec.youla.saved_search.domain.interactor

import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository
import io.reactivex.Completable
import javax.inject.Inject

class RemoveSearchInteractor @Inject constructor(
        private val savedSearchRepository: SavedSearchRepository
) {

    fun removeSearch(savedSearchId: String): Completable =
            savedSearchRepository.removeSearch(savedSearchId)
}
