/*
 * Builds StorePageProductViewModel instances for Dagger from six providers captured at creation.
 * Each get call asks every provider for its value once and passes the results, in constructor
 * order, to newInstance, which calls the constructor directly. The qualifier metadata names
 * StoreQualifier, marking a dependency of this factory as qualified with it.
 */
package com.selmetec.youla.store.info.pages.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.LoadingInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
public final class StorePageProductViewModel_Factory implements Factory<StorePageProductViewModel> {
  /**
   * Becomes the first constructor argument, named interactor.
   */
  private final Provider<LoadingInteractor> interactorProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<ViewedProductRepository> viewedProductRepositoryProvider;

  private final Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider;

  /**
   * Stores the providers as given and resolves nothing, so building the factory never triggers
   * creation of the dependencies.
   */
  private StorePageProductViewModel_Factory(Provider<LoadingInteractor> interactorProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.viewedProductRepositoryProvider = viewedProductRepositoryProvider;
    this.storeEmptyItemFactoryProvider = storeEmptyItemFactoryProvider;
  }

  /**
   * Builds a new view model on every call: two calls give two distinct objects, each holding
   * whatever the providers return at that moment.
   */
  @Override
  public StorePageProductViewModel get() {
    return newInstance(interactorProvider.get(), favoriteServiceProvider.get(), schedulersFactoryProvider.get(), rxFilterManagerProvider.get(), viewedProductRepositoryProvider.get(), storeEmptyItemFactoryProvider.get());
  }

  /**
   * Returns a fresh factory each time; the parameter order has to match the constructor's so that
   * each provider lands in its field.
   */
  public static StorePageProductViewModel_Factory create(
      Provider<LoadingInteractor> interactorProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<StoreEmptyItemFactory> storeEmptyItemFactoryProvider) {
    return new StorePageProductViewModel_Factory(interactorProvider, favoriteServiceProvider, schedulersFactoryProvider, rxFilterManagerProvider, viewedProductRepositoryProvider, storeEmptyItemFactoryProvider);
  }

  /**
   * Static so a caller that already holds resolved values can build the view model without a
   * factory instance; the argument order mirrors the constructor.
   */
  public static StorePageProductViewModel newInstance(LoadingInteractor interactor,
      FavoriteService favoriteService, SchedulersFactory schedulersFactory,
      RxFilterManager rxFilterManager, ViewedProductRepository viewedProductRepository,
      StoreEmptyItemFactory storeEmptyItemFactory) {
    return new StorePageProductViewModel(interactor, favoriteService, schedulersFactory, rxFilterManager, viewedProductRepository, storeEmptyItemFactory);
  }
}
