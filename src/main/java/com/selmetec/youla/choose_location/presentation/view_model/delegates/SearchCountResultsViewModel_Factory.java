/*
 * Supplies SearchCountResultsViewModel objects to Dagger from four providers: filter manager,
 * search-count interactor, schedulers and resources. create() stores the providers, get() resolves
 * each of them once per call and passes the results to newInstance(), and newInstance() calls the
 * constructor directly. Nothing is cached, so two get() calls give two separate view models, each
 * built from whatever the providers return at that moment.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.SearchCountInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchCountResultsViewModel_Factory implements Factory<SearchCountResultsViewModel> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<SearchCountInteractor> searchCountInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private SearchCountResultsViewModel_Factory(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SearchCountInteractor> searchCountInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.searchCountInteractorProvider = searchCountInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SearchCountResultsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // filter manager first and resource provider last. Reordering the parameters changes that
    // order.
    return newInstance(rxFilterManagerProvider.get(), searchCountInteractorProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get());
  }

  public static SearchCountResultsViewModel_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<SearchCountInteractor> searchCountInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SearchCountResultsViewModel_Factory(rxFilterManagerProvider, searchCountInteractorProvider, schedulersFactoryProvider, resourceProvider);
  }

  /**
   * Takes ready values instead of providers, so code that already holds the four dependencies can
   * build the view model without a factory instance. get() also goes through it, which keeps
   * construction in one place.
   */
  public static SearchCountResultsViewModel newInstance(RxFilterManager rxFilterManager,
      SearchCountInteractor searchCountInteractor, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider) {
    return new SearchCountResultsViewModel(rxFilterManager, searchCountInteractor, schedulersFactory, resourceProvider);
  }
}
