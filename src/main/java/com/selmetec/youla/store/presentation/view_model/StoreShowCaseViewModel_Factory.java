/*
 * Creates StoreShowCaseViewModel objects from eleven dependencies: a parent StoreViewModel, a
 * StoreInteractor, the loading, favorite and subscribe interactors, a user service provider, a
 * blacklist repository provider, a schedulers factory, an adapter item factory, a resource
 * provider and an RxFilterManager. Each dependency is held behind its own Provider, and nothing is
 * resolved until get() is called. get() resolves all eleven and passes them to newInstance, which
 * is the only place here that calls the view model's constructor and fixes its argument order.
 */
package com.selmetec.youla.store.presentation.view_model;

import com.selmetec.youla.core_item.interactor.FavoriteInteractor;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.LoadingInteractor;
import com.selmetec.youla.interactor.SubscribeInteractor;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.providers.BlackListRepositoryProvider;
import com.selmetec.youla.providers.UserServiceProvider;
import com.selmetec.youla.store.domain.interactor.StoreInteractor;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreShowCaseViewModel_Factory implements Factory<StoreShowCaseViewModel> {
  private final Provider<StoreViewModel> storeViewModelProvider;

  /**
   * Provides the StoreInteractor, which StoreInteractor_Factory can build from a mapper and a
   * repository.
   */
  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<LoadingInteractor> loadingInteractorProvider;

  private final Provider<FavoriteInteractor> favoriteInteractorProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  /**
   * This field is a Provider whose value is itself a UserServiceProvider. get() unwraps only the
   * outer Provider, so the view model receives the UserServiceProvider object.
   * blackListRepositoryProvider and resourceProvider follow the same pattern.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<BlackListRepositoryProvider> blackListRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  public StoreShowCaseViewModel_Factory(Provider<StoreViewModel> storeViewModelProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<LoadingInteractor> loadingInteractorProvider,
      Provider<FavoriteInteractor> favoriteInteractorProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<BlackListRepositoryProvider> blackListRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    this.storeViewModelProvider = storeViewModelProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.loadingInteractorProvider = loadingInteractorProvider;
    this.favoriteInteractorProvider = favoriteInteractorProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.blackListRepositoryProvider = blackListRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public StoreShowCaseViewModel get() {
    // All eleven providers are queried on every call, in the order the fields are declared, and a
    // new view model is built each time. An exception from any provider aborts construction and
    // propagates to the caller. Adding or removing a dependency means changing the fields, the
    // constructor, create, this call and newInstance together, with each argument kept in the same
    // position.
    return newInstance(storeViewModelProvider.get(), storeInteractorProvider.get(), loadingInteractorProvider.get(), favoriteInteractorProvider.get(), subscribeInteractorProvider.get(), userServiceProvider.get(), blackListRepositoryProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get(), resourceProvider.get(), rxFilterManagerProvider.get());
  }

  public static StoreShowCaseViewModel_Factory create(
      Provider<StoreViewModel> storeViewModelProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<LoadingInteractor> loadingInteractorProvider,
      Provider<FavoriteInteractor> favoriteInteractorProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<BlackListRepositoryProvider> blackListRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RxFilterManager> rxFilterManagerProvider) {
    // A static shortcut for the constructor that keeps no cache, so each call returns a separate
    // factory around the same providers.
    return new StoreShowCaseViewModel_Factory(storeViewModelProvider, storeInteractorProvider, loadingInteractorProvider, favoriteInteractorProvider, subscribeInteractorProvider, userServiceProvider, blackListRepositoryProvider, schedulersFactoryProvider, adapterItemFactoryProvider, resourceProvider, rxFilterManagerProvider);
  }

  /**
   * Builds the view model from eleven objects that are already resolved, so code without providers
   * can call it directly. The parameter order mirrors the view model's constructor.
   */
  public static StoreShowCaseViewModel newInstance(StoreViewModel storeViewModel,
      StoreInteractor storeInteractor, LoadingInteractor loadingInteractor,
      FavoriteInteractor favoriteInteractor, SubscribeInteractor subscribeInteractor,
      UserServiceProvider userServiceProvider,
      BlackListRepositoryProvider blackListRepositoryProvider,
      SchedulersFactory schedulersFactory, YAdapterItemFactory adapterItemFactory,
      ResourceProvider resourceProvider, RxFilterManager rxFilterManager) {
    return new StoreShowCaseViewModel(storeViewModel, storeInteractor, loadingInteractor, favoriteInteractor, subscribeInteractor, userServiceProvider, blackListRepositoryProvider, schedulersFactory, adapterItemFactory, resourceProvider, rxFilterManager);
  }
}
