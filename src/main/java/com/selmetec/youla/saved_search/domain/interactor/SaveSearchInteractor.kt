/*
 * Saves the given filter as a search and converts the server response into the domain SavedSearch
 * model.
 */
package com.selmetec.youla.saved_search.domain.interactor

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository
import com.selmetec.youla.saved_search.domain.mapper.SavedSearchMapper
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import io.reactivex.Single
import javax.inject.Inject

class SaveSearchInteractor @Inject constructor(
        private val savedSearchRepository: SavedSearchRepository,
        private val savedSearchMapper: SavedSearchMapper
) {

    /**
     * A mapper exception reaches the subscriber as onError. The repository's SearchSaved event is
     * emitted only after this map step has run.
     */
    fun saveSearch(filter: Filter): Single<SavedSearch> =
            savedSearchRepository.saveSearch(filter).map { savedSearchMapper.map(it) }

}
