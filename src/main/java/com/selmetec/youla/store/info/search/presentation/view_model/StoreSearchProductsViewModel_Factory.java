/*
 * Builds StoreSearchProductsViewModel instances. create keeps six providers. Every get call asks
 * each provider for a value, in constructor parameter order, and passes the results to
 * newInstance, which calls the view model's constructor. Nothing is cached here, so each get
 * yields a new view model.
 */
package com.selmetec.youla.store.info.search.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.LoadingInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names StoreQualifier for a constructor dependency, and the scope metadata
 * carries no scope. Caching is therefore left to whatever holds this factory.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreSearchProductsViewModel_Factory implements Factory<StoreSearchProductsViewModel> {
  private final Provider<LoadingInteractor> loadingInteractorProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  /**
   * Like its siblings, this holds a Provider, and it is resolved anew on each get.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The constructor is private; instances come from create, and the providers are kept without
   * being called.
   */
  private StoreSearchProductsViewModel_Factory(
      Provider<LoadingInteractor> loadingInteractorProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.loadingInteractorProvider = loadingInteractorProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeEmptyItemFactoryProvider = storeEmptyItemFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreSearchProductsViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in exactly this order.
    // If any of them throws, no view model is built and the exception reaches the caller.
    return newInstance(loadingInteractorProvider.get(), favoriteServiceProvider.get(), schedulersFactoryProvider.get(), storeEmptyItemFactoryProvider.get(), rxFilterManagerProvider.get(), resourceProvider.get());
  }

  public static StoreSearchProductsViewModel_Factory create(
      Provider<LoadingInteractor> loadingInteractorProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Each call makes a separate factory around the same providers; the factory holds no other
    // state.
    return new StoreSearchProductsViewModel_Factory(loadingInteractorProvider, favoriteServiceProvider, schedulersFactoryProvider, storeEmptyItemFactoryProvider, rxFilterManagerProvider, resourceProvider);
  }

  /**
   * Proxies {@link StoreSearchProductsViewModel#StoreSearchProductsViewModel(LoadingInteractor, FavoriteService, SchedulersFactory, StoreEmptyItemFactory, RxFilterManager, ResourceProvider)}.
   */
  public static StoreSearchProductsViewModel newInstance(
      LoadingInteractor loadingInteractor, FavoriteService favoriteService,
      SchedulersFactory schedulersFactory, StoreEmptyItemFactory storeEmptyItemFactory,
      RxFilterManager rxFilterManager, ResourceProvider resourceProvider) {
    // newInstance bypasses the providers entirely, so the caller must supply all six dependencies
    // itself.
    return new StoreSearchProductsViewModel(loadingInteractor, favoriteService, schedulersFactory, storeEmptyItemFactory, rxFilterManager, resourceProvider);
  }
}
