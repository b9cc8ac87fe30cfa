/*
 * Removes the currently saved search and keeps SavedSearchIdHolder in step with the result. The
 * click is logged and the holder is set to not saved as soon as handle is called. The removal runs
 * only when the Completable is subscribed. Completion clears the holder, and an error puts back
 * the previous id as saved.
 */
package com.selmetec.youla.features.feed.presentation.vmdelegate

import com.selmetec.youla.features.feed.domain.SavedSearchIdHolder
import com.selmetec.youla.saved_search.domain.interactor.RemoveSearchInteractor
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import io.reactivex.Completable
import timber.log.Timber

/**
 * Use when you need to remove the current saved search
 */
class RemoveSavedSearchClickHandler(
    private val removeSearchInteractor: RemoveSearchInteractor,
    private val savedSearchAnalytics: SavedSearchAnalytics,
    private val savedSearchIdHolder: SavedSearchIdHolder,
) {

    private fun trackRemoveClick(searchId: String, savedSearchId: String, isFromToolbar: Boolean) {
        if (isFromToolbar) {
            savedSearchAnalytics.navBarRemoveSavedSearchClick(searchId, savedSearchId)
        } else {
            savedSearchAnalytics.buttonRemoveSavedSearchClick(searchId, savedSearchId)
        }
    }

    fun handle(searchId: String, isFromToolbar: Boolean): Completable {
        val savedSearchId = savedSearchIdHolder.savedSearchId

        // With no held id, analytics receives an empty string.
        trackRemoveClick(searchId, savedSearchId ?: "", isFromToolbar)
        // This update happens at call time, before subscription, so the UI can show the search as
        // removed right away.
        savedSearchIdHolder.setState(false, savedSearchId)

        // Deferred, so the interactor runs only on subscribe. A missing id is logged and
        // completes, which still clears the holder through doOnComplete.
        return Completable.defer {
            if (savedSearchId == null) {
                Timber.e(IllegalStateException("savedSearchId == null"))
                Completable.complete()
            } else {
                removeSearchInteractor.removeSearch(savedSearchId)
            }
        }
            .doOnError { savedSearchIdHolder.setState(true, savedSearchId) }
            .doOnComplete { savedSearchIdHolder.setState(false, null) }
    }
}
