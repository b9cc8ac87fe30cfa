/*
 * Removes the current saved search and keeps SavedSearchIdHolder in step with the outcome.
 */
package com.selmetec.youla.feed.vmdelegate

import com.selmetec.youla.features.feed.domain.SavedSearchIdHolder
import com.selmetec.youla.saved_search.domain.interactor.RemoveSearchInteractor
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import io.reactivex.Completable
import timber.log.Timber

class RemoveSavedSearchClickHandler(
    private val removeSearchInteractor: RemoveSearchInteractor,
    private val savedSearchAnalytics: SavedSearchAnalytics,
    private val savedSearchIdHolder: SavedSearchIdHolder
) {

    private fun trackRemoveClick(searchId: String, savedSearchId: String, isFromToolbar: Boolean) {
        if (isFromToolbar) {
            savedSearchAnalytics.navBarRemoveSavedSearchClick(searchId, savedSearchId)
        } else {
            savedSearchAnalytics.buttonRemoveSavedSearchClick(searchId, savedSearchId)
        }
    }

    /**
     * Tracking and the optimistic switch to unsaved run as soon as handle is called, before anyone
     * subscribes; the id is read at that moment too, so a null id is tracked as an empty string.
     */
    fun handle(searchId: String, isFromToolbar: Boolean): Completable {
        val savedSearchId: String? = savedSearchIdHolder.savedSearchId
        trackRemoveClick(searchId, savedSearchId ?: "", isFromToolbar)

        savedSearchIdHolder.setState(false, savedSearchId)

        // Removal starts only on subscription; a missing id is logged and completes, which clears
        // the holder, while a failed removal restores the saved state with the old id.
        return Completable.defer {
            if (savedSearchId == null) {
                Timber.e(IllegalStateException())
                Completable.complete()
            } else {
                removeSearchInteractor.removeSearch(savedSearchId)
            }
        }.doOnError { savedSearchIdHolder.setState(true, savedSearchId) }
            .doOnComplete { savedSearchIdHolder.setState(false, null) }
    }
}
