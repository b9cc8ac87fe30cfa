/*
 * Saves a filter as a saved search, or sends an unauthorised user to login. handle logs the click
 * and marks the holder as saved with no id yet. On subscribe it either saves, storing the new id,
 * or routes to login and clears the holder. The result wraps the saved search, or null on the
 * login path, in Optional.
 */
package com.selmetec.youla.features.feed.presentation.vmdelegate

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.feed.domain.SavedSearchIdHolder
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.action.SearchFeedAction
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.saved_search.domain.interactor.SaveSearchInteractor
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import io.reactivex.Single

/**
 * Use when you need to save [filter] as [SavedSearch]
 * or show LoginAction
 */
class SaveSearchClickHandler(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val saveSearchInteractor: SaveSearchInteractor,
    private val appRouter: AppRouter,
    private val savedSearchAnalytics: SavedSearchAnalytics,
    private val savedSearchIdHolder: SavedSearchIdHolder,
) {

    private fun buildLoginAction(filter: Filter): LoginAction {
        // The filter is passed as a SearchFeedAction in postLoginAction.
        return LoginAction(
            postLoginAction = SearchFeedAction(filter),
            sourceScreen = SourceScreen.DEFAULT
        )
    }

    private fun saveSearchOrLogin(filter: Filter): Single<Optional<SavedSearch>> {
        // Called inside defer, so the authorisation check runs on each subscription.
        return if (!currentUserInfoProvider.isAuthorised()) {
            // The login route is triggered when the deferred Single is built. Clearing the holder
            // happens when the callable runs in that same subscription.
            appRouter.handleAction(buildLoginAction(filter))
            return Single.fromCallable {
                savedSearchIdHolder.setState(false, null)
                Optional(null)
            }
        } else {
            // The holder gets the real id only after the save succeeds.
            saveSearchInteractor.saveSearch(filter)
                .doOnSuccess { savedSearchIdHolder.setState(true, it.id) }
                .map { Optional(it) }
        }
    }

    private fun trackSaveClick(searchId: String, isFromToolbar: Boolean) {
        if (isFromToolbar) {
            savedSearchAnalytics.navBarSaveSearchClick(searchId)
        } else {
            savedSearchAnalytics.buttonSaveSearchClick(searchId)
        }
    }

    fun handle(
        filter: Filter,
        searchId: String,
        isFromToolbar: Boolean,
    ): Single<Optional<SavedSearch>> {

        trackSaveClick(searchId, isFromToolbar)
        // Marks the search as saved at call time, before subscription.
        savedSearchIdHolder.setState(true, null)
        // Deferring means nothing happens until subscribe. Any error from the save resets the
        // holder to not saved.
        return Single.defer { saveSearchOrLogin(filter) }
            .doOnError { savedSearchIdHolder.setState(false, null) }
    }
}
