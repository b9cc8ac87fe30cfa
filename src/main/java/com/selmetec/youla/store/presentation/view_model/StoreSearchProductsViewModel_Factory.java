/*
 * Produces StoreSearchProductsViewModel objects from six providers: a StoreViewModel, a
 * LoadingInteractor, a FavoriteInteractor, a SchedulersFactory, a YAdapterItemFactory and an
 * RxFilterManager. The constructor and create only store the providers. get() resolves all six and
 * hands them to newInstance, which calls the view model's constructor in the same order. The view
 * model receives its StoreViewModel from a provider, so whether it shares that object with other
 * store view models depends on what the provider returns, not on this class.
 */
package com.selmetec.youla.store.presentation.view_model;

import com.selmetec.youla.core_item.interactor.FavoriteInteractor;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.LoadingInteractor;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreSearchProductsViewModel_Factory implements Factory<StoreSearchProductsViewModel> {
  /**
   * Source of the parent store view model handed to each new instance.
   */
  private final Provider<StoreViewModel> storeViewModelProvider;

  private final Provider<LoadingInteractor> loadingInteractorProvider;

  private final Provider<FavoriteInteractor> favoriteInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  public StoreSearchProductsViewModel_Factory(Provider<StoreViewModel> storeViewModelProvider,
      Provider<LoadingInteractor> loadingInteractorProvider,
      Provider<FavoriteInteractor> favoriteInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    this.storeViewModelProvider = storeViewModelProvider;
    this.loadingInteractorProvider = loadingInteractorProvider;
    this.favoriteInteractorProvider = favoriteInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public StoreSearchProductsViewModel get() {
    // Each call queries every provider again, left to right from storeViewModelProvider to
    // rxFilterManagerProvider, and constructs a new view model. If any provider throws, no view
    // model is created and the exception reaches the caller.
    return newInstance(storeViewModelProvider.get(), loadingInteractorProvider.get(), favoriteInteractorProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get(), rxFilterManagerProvider.get());
  }

  public static StoreSearchProductsViewModel_Factory create(
      Provider<StoreViewModel> storeViewModelProvider,
      Provider<LoadingInteractor> loadingInteractorProvider,
      Provider<FavoriteInteractor> favoriteInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    return new StoreSearchProductsViewModel_Factory(storeViewModelProvider, loadingInteractorProvider, favoriteInteractorProvider, schedulersFactoryProvider, adapterItemFactoryProvider, rxFilterManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can build the view model without any
   * providers. The argument order must match the StoreSearchProductsViewModel constructor exactly.
   */
  public static StoreSearchProductsViewModel newInstance(StoreViewModel storeViewModel,
      LoadingInteractor loadingInteractor, FavoriteInteractor favoriteInteractor,
      SchedulersFactory schedulersFactory, YAdapterItemFactory adapterItemFactory,
      RxFilterManager rxFilterManager) {
    return new StoreSearchProductsViewModel(storeViewModel, loadingInteractor, favoriteInteractor, schedulersFactory, adapterItemFactory, rxFilterManager);
  }
}
