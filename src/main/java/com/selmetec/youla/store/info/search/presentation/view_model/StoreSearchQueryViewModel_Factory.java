/*
 * Produces StoreSearchQueryViewModel instances. create keeps five providers, and get resolves each
 * one and passes the values to newInstance, which invokes the view model's constructor. The query
 * text reaches the view model as a plain String drawn from queryProvider. Each get therefore reads
 * whatever string that binding supplies at that moment.
 */
package com.selmetec.youla.store.info.search.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreFilterDelegate;
import com.selmetec.youla.suggests.SuggestionInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * StoreQualifier is recorded as a qualifier on a constructor dependency. No scope is recorded, and
 * get builds a new view model every time.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreSearchQueryViewModel_Factory implements Factory<StoreSearchQueryViewModel> {
  private final Provider<SuggestionInteractor> suggestionInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  /**
   * The query comes from the graph as a String binding, not from a get argument. A null from that
   * binding is passed to the constructor unchanged.
   */
  private final Provider<String> queryProvider;

  private final Provider<StoreFilterDelegate> storeFilterDelegateProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  private StoreSearchQueryViewModel_Factory(
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<String> queryProvider,
      Provider<StoreFilterDelegate> storeFilterDelegateProvider) {
    this.suggestionInteractorProvider = suggestionInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.queryProvider = queryProvider;
    this.storeFilterDelegateProvider = storeFilterDelegateProvider;
  }

  @Override
  public StoreSearchQueryViewModel get() {
    // All five providers are resolved on every call, in constructor parameter order.
    return newInstance(suggestionInteractorProvider.get(), schedulersFactoryProvider.get(), rxFilterManagerProvider.get(), queryProvider.get(), storeFilterDelegateProvider.get());
  }

  public static StoreSearchQueryViewModel_Factory create(
      Provider<SuggestionInteractor> suggestionInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<String> queryProvider,
      Provider<StoreFilterDelegate> storeFilterDelegateProvider) {
    return new StoreSearchQueryViewModel_Factory(suggestionInteractorProvider, schedulersFactoryProvider, rxFilterManagerProvider, queryProvider, storeFilterDelegateProvider);
  }

  /**
   * Proxies {@link StoreSearchQueryViewModel#StoreSearchQueryViewModel(SuggestionInteractor, SchedulersFactory, RxFilterManager, String, StoreFilterDelegate)}.
   */
  public static StoreSearchQueryViewModel newInstance(
      SuggestionInteractor suggestionInteractor, SchedulersFactory schedulersFactory,
      RxFilterManager rxFilterManager, String query, StoreFilterDelegate storeFilterDelegate) {
    // A direct constructor call, for code that already holds all five dependencies and needs no
    // providers.
    return new StoreSearchQueryViewModel(suggestionInteractor, schedulersFactory, rxFilterManager, query, storeFilterDelegate);
  }
}
