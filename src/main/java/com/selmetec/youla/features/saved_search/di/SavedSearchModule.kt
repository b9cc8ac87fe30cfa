/*
 * Dagger module that wires the saved searches screen's interfaces to app-side implementations, and
 * includes InternalSavedSearchesModule so that installing it also brings in that module's
 * bindings. Each bound class shown has an @Inject constructor, so Dagger builds it from the graph.
 * The graph must therefore also supply Application, SchedulersFactory, AppRouter and ActionFacade.
 * Nothing here is scoped, so each request may get a new instance unless the implementation class
 * carries a scope of its own.
 */
package com.selmetec.youla.features.saved_search.di

import com.selmetec.youla.features.saved_search.domain.DecrementSavedSearchCounterInteractorImpl
import com.selmetec.youla.features.saved_search.domain.SavedSearchesWithNewResultsProviderImpl
import com.selmetec.youla.features.saved_search.presentation.NavigateToSavedSearchDelegateImpl
import com.selmetec.youla.features.saved_search.presentation.ProductClickHandlerImpl
import com.selmetec.youla.saved_search.domain.interactor.DecrementSavedSearchCounterInteractor
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchesWithNewResultsProvider
import com.selmetec.youla.saved_search.savedsearches.di.qualifier.InternalSavedSearchesModule
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.NavigateToSavedSearchDelegate
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductClickHandler

import dagger.Binds
import dagger.Module

@Module(includes = [InternalSavedSearchesModule::class])
interface SavedSearchModule {

    /**
     * Binding the same type twice in one component is a Dagger error, so no other installed module
     * may also bind NavigateToSavedSearchDelegate.
     */
    @Binds
    fun navigateToSavedSearchDelegate(
        navigateToSavedSearchDelegate: NavigateToSavedSearchDelegateImpl
    ): NavigateToSavedSearchDelegate

    @Binds
    fun decrementSavedSearchCounterInteractor(
        decrementSavedSearchCounterInteractor: DecrementSavedSearchCounterInteractorImpl
    ): DecrementSavedSearchCounterInteractor

    @Binds
    fun savedSearchesWithNewResultsProvider(
        savedSearchesWithNewResultsProvider: SavedSearchesWithNewResultsProviderImpl
    ): SavedSearchesWithNewResultsProvider

    @Binds
    fun productClickHandler(productClickHandler: ProductClickHandlerImpl): ProductClickHandler
}
