/*
 * Saves the current filter as a search, or sends an unauthorised user to login, and mirrors the
 * result in SavedSearchIdHolder. The holder is set to saved with no id when handle runs, filled
 * with the real id on success, and reset to unsaved with no id on a login redirect or any error.
 */
package com.selmetec.youla.feed.vmdelegate

import com.selmetec.youla.actions.LoginAction
import com.selmetec.youla.features.feed.domain.SavedSearchIdHolder
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.data.model.action.SearchFeedAction
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.saved_search.domain.interactor.SaveSearchInteractor
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single

class SaveSearchClickHandler(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val saveSearchInteractor: SaveSearchInteractor,
    private val appRouter: AppRouter,
    private val savedSearchAnalytics: SavedSearchAnalytics,
    internal val savedSearchIdHolder: SavedSearchIdHolder
) {

    /**
     * Login action that carries a SearchFeedAction for this filter, with the default source
     * screen.
     */
    private fun buildLoginAction(filter: Filter): LoginAction {
        return LoginAction(
            SearchFeedAction(filter),
            SourceScreen.DEFAULT,
            62
        )
    }

    private fun trackSaveClick(searchId: String, isFromToolbar: Boolean) {
        if (isFromToolbar) {
            savedSearchAnalytics.navBarSaveSearchClick(searchId)
        } else {
            savedSearchAnalytics.buttonSaveSearchClick(searchId)
        }
    }

    /**
     * Analytics and the optimistic state are applied at call time; the authorisation check,
     * navigation and save wait for subscription.
     */
    fun handle(filter: Filter, searchId: String, isFromToolbar: Boolean): Single<Optional<SavedSearch>> {
        trackSaveClick(searchId, isFromToolbar)

        savedSearchIdHolder.setState(true, null)

        return Single.defer {
            // Unauthorised: navigation to login happens on subscription, and the Single resets the
            // holder and then emits an Optional holding null, so callers can tell this path from a
            // completed save.
            if (!currentUserInfoProvider.isAuthorised()) {
                appRouter.handleAction(buildLoginAction(filter))
                Single.fromCallable {
                    savedSearchIdHolder.setState(false, null)
                    Optional<SavedSearch>(null)
                }
            } else {
                saveSearchInteractor.saveSearch(filter)
                    .doOnSuccess(SavedSearchIdUpdater(this))
                    .map(SavedSearchToOptional.instance)
            }
        }.doOnError { savedSearchIdHolder.setState(false, null) }
    }

    /**
     * Success callback that stores the returned search id in the handler's holder, marking it
     * saved.
     */
    private class SavedSearchIdUpdater(private val handler: SaveSearchClickHandler) : (SavedSearch) -> Unit {

        override fun invoke(search: SavedSearch) {
            setSavedSearchState(search)
        }

        private fun setSavedSearchState(search: SavedSearch) {
            handler.savedSearchIdHolder.setState(true, search.id)
        }
    }

    /**
     * Stateless mapper wrapping a saved search in Optional; one shared instance is reused.
     */
    private class SavedSearchToOptional private constructor(): (SavedSearch) -> Optional<SavedSearch> {

        override fun invoke(search: SavedSearch): Optional<SavedSearch> {
            return Optional(search)
        }

        companion object {
            val instance: SavedSearchToOptional = SavedSearchToOptional()
        }
    }
}
