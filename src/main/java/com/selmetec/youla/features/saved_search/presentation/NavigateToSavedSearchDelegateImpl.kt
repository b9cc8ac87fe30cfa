/*
 * Opens a saved search: its filter becomes a JSON action request, ActionFacade resolves that
 * request to an action, and AppRouter handles the action. The returned Completable does nothing
 * until it is subscribed. Routing runs on the main scheduler after the action arrives, and the
 * action itself is discarded, so callers see only completion or an error.
 */
package com.selmetec.youla.features.saved_search.presentation

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.utils.ktx.copy
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.NavigateToSavedSearchDelegate

import io.reactivex.Completable

import javax.inject.Inject

class NavigateToSavedSearchDelegateImpl @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val appRouter: AppRouter,
    private val actionFacade: ActionFacade
) : NavigateToSavedSearchDelegate {
    override fun navigateToSavedSearch(savedSearch: SavedSearch): Completable {
        val param = savedSearch
            .filter
            .toJson()
            .copy()
            .apply {
                // Both extra keys are put on the object that copy() returns, not on the direct
                // result of toJson().
                put(FIELD_SAVED_SEARCH_FAVORITE, true)
                put("screen", SCREEN)
            }

        return actionFacade.getActionByJSON(
            param,
            Source(Source.Screen.PERSONAL_SEARCH)
        ).observeOn(schedulersFactory.main)
            .doOnSuccess { appRouter.handleAction(it) }
            .ignoreElement()
    }

    companion object {
        private const val FIELD_SAVED_SEARCH_FAVORITE: String = "isFromSavedSearchFavorites"
        private const val SCREEN = 4
    }
}
