/*
 * Changes how a saved search notifies the user. The chosen type is converted to its server code
 * and sent to the server. On success, the same type is applied to the loader's data.
 */
package com.selmetec.youla.saved_search.domain.interactor

import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository
import com.selmetec.youla.saved_search.domain.mapper.SavedSearchMapper
import com.selmetec.youla.saved_search.savedsearches.domain.interactor.SavedSearchesLoader
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearchNotificationsType
import io.reactivex.Completable
import javax.inject.Inject

class SavedSearchNotificationsInteractor @Inject constructor(
        private val savedSearchRepository: SavedSearchRepository,
        private val loader: SavedSearchesLoader,
        private val savedSearchMapper: SavedSearchMapper
) {

    fun updateSearchNotifications(
            savedSearchId: String,
            notificationsType: SavedSearchNotificationsType
    ): Completable = savedSearchRepository.updateSearchNotifications(
                    savedSearchId,
                    savedSearchMapper.toDto(notificationsType)
            ).doOnComplete {
                // This runs only on successful completion, so a failed request leaves the loader's
                // data at its old notifications type.
                loader.updateSavedSearchesNotificationsData(
                        savedSearchId,
                        notificationsType
                )
            }
}
