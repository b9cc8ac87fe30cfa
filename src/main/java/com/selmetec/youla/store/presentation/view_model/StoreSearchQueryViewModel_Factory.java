/*
 * Builds StoreSearchQueryViewModel objects from four providers: a StoreViewModel, a
 * SuggestionInteractor, a SchedulersFactory and an RxFilterManager. Creating the factory only
 * records the providers. Each get() call resolves all four and passes them to newInstance, which
 * forwards them unchanged to the view model's constructor.
 */
package com.selmetec.youla.store.presentation.view_model;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreSearchQueryViewModel_Factory implements Factory<StoreSearchQueryViewModel> {
  private final Provider<StoreViewModel> storeViewModelProvider;

  private final Provider<SuggestionInteractor> suggestionInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  public StoreSearchQueryViewModel_Factory(Provider<StoreViewModel> storeViewModelProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    this.storeViewModelProvider = storeViewModelProvider;
    this.suggestionInteractorProvider = suggestionInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public StoreSearchQueryViewModel get() {
    // The providers are called in field order on every request, so each get() yields a distinct
    // view model. An exception from any provider stops construction and propagates to the caller.
    return newInstance(storeViewModelProvider.get(), suggestionInteractorProvider.get(), schedulersFactoryProvider.get(), rxFilterManagerProvider.get());
  }

  public static StoreSearchQueryViewModel_Factory create(
      Provider<StoreViewModel> storeViewModelProvider,
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    // create adds nothing beyond the constructor, and every call returns a separate factory that
    // holds the same provider references.
    return new StoreSearchQueryViewModel_Factory(storeViewModelProvider, suggestionInteractorProvider, schedulersFactoryProvider, rxFilterManagerProvider);
  }

  /**
   * Can be used with plain objects when no providers are at hand.
   */
  public static StoreSearchQueryViewModel newInstance(StoreViewModel storeViewModel,
      SuggestionInteractor suggestionInteractor, SchedulersFactory schedulersFactory,
      RxFilterManager rxFilterManager) {
    return new StoreSearchQueryViewModel(storeViewModel, suggestionInteractor, schedulersFactory, rxFilterManager);
  }
}
