/*
 * Opens a saved search by turning its filter JSON into an app action and routing it. Two keys are
 * added to the filter's JSON, and `ActionFacade` builds an action from it with a `PERSONAL_SEARCH`
 * source. The result is moved to the `main` scheduler and handed to `AppRouter`, and only
 * completion is reported. The chain is cold: nothing runs until the returned `Completable` is
 * subscribed, and errors from building the action reach the subscriber.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate

import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.base.common.action.domain.factory.ActionFacade
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.utils.ktx.copy
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Completable
import javax.inject.Inject

class NavigateToSavedSearchDelegateImpl @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val appRouter: AppRouter,
    private val actionFacade: ActionFacade
) : NavigateToSavedSearchDelegate {

    override fun navigateToSavedSearch(savedSearch: SavedSearch) : Completable {
        // The keys below are written into the object returned by `copy()`, and that object is what
        // gets passed on.
        val filterJsonObject = savedSearch.filter.toJson().copy()

        filterJsonObject.put("isFromSavedSearchFavorites", true)
        filterJsonObject.put("screen", 4)
        // `handleAction` runs after `observeOn`, on the scheduler named `main`, and
        // `ignoreElement` drops the action so callers see only completion or error.
        return actionFacade.getActionByJSON(filterJsonObject, Source(Source.Screen.PERSONAL_SEARCH))
            .observeOn(schedulersFactory.main)
            .doOnSuccess { appRouter.handleAction(it) }
            .ignoreElement()
    }
}
