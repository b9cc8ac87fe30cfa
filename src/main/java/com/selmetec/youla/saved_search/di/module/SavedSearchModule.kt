/*
 * Declares the Dagger bindings for the saved-search feature. Each method maps one interface to the
 * class that implements it, so anything asking for the interface gets that class. The interfaces
 * are the counter decrement, the ids with new results, navigation to a saved search, analytics,
 * product click and favourite toggle. Dagger builds each implementation itself, through its
 * `@Inject` constructor for the classes shown here, and the order of the methods does not matter.
 */
package com.selmetec.youla.saved_search.di.module

import com.selmetec.youla.saved_search.analitycs.SavedSearchAnalyticsImpl
import com.selmetec.youla.saved_search.domain.interactor.DecrementSavedSearchCounterInteractor
import com.selmetec.youla.saved_search.domain.interactor.DecrementSavedSearchCounterInteractorImpl
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchesWithNewResultsProvider
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchesWithNewResultsProviderImpl
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.NavigateToSavedSearchDelegate
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.NavigateToSavedSearchDelegateImpl
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductClickHandler
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductClickHandlerImpl
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductFavoriteClickHandler
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductFavoriteClickHandlerImpl
import dagger.Binds
import dagger.Module

@Module
interface SavedSearchModule {

    /**
     * No scope annotation appears on these bindings or on the shown implementation classes, so
     * each injection point gets a new instance.
     */
    @Binds
    fun decrementSavedSearchCounterInteractor(
        decrementSavedSearchCounterInteractor: DecrementSavedSearchCounterInteractorImpl
    ): DecrementSavedSearchCounterInteractor

    /**
     * Callers get an object that reads the ids again on every access.
     */
    @Binds
    fun savedSearchesWithNewResultsProvider(
        savedSearchesWithNewResultsProvider: SavedSearchesWithNewResultsProviderImpl
    ): SavedSearchesWithNewResultsProvider

    /**
     * The bound implementation returns a cold `Completable`, so no navigation happens until the
     * caller subscribes.
     */
    @Binds
    fun navigateToSavedSearchDelegate(
        navigateToSavedSearchDelegate: NavigateToSavedSearchDelegateImpl
    ): NavigateToSavedSearchDelegate

    @Binds
    fun savedSearchAnalytics(savedSearchAnalytics: SavedSearchAnalyticsImpl): SavedSearchAnalytics

    /**
     * Routing is synchronous here, unlike the navigation delegate above.
     */
    @Binds
    fun productClickHandler(productClickHandler: ProductClickHandlerImpl): ProductClickHandler

    /**
     * The bound implementation only flips the favourite state and leaves subscribing to the
     * caller.
     */
    @Binds
    fun productFavoriteClickHandler(
        productFavoriteClickHandler: ProductFavoriteClickHandlerImpl
    ): ProductFavoriteClickHandler
}
