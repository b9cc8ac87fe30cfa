/*
 * Assembles SubscriptionsGroupInteractor for Dagger from nine providers that cover paging, the
 * group repository, favorites, user and viewed-product data, scheduling and adapter item mapping.
 * get() resolves every provider in constructor order and passes the results to newInstance, which
 * calls the constructor directly. No scope is declared and no instance is cached, so each get()
 * builds a new interactor. Whether its collaborators are shared depends on how their own bindings
 * are scoped. Two of them, the repository and the item mapper, have unscoped factories of their
 * own, so a new interactor may also bring a new repository, group api and mapper.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.subscriptions.api.SubscriptionService;
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionGroupRepository;
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionsGroupPaginationDelegate;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsGroupInteractor_Factory implements Factory<SubscriptionsGroupInteractor> {
  private final Provider<SubscriptionsGroupPaginationDelegate> paginationDelegateProvider;

  /**
   * If this provider is backed by SubscriptionGroupRepository_Factory, resolving it also builds a
   * new SubscriptionGroupApi and asks again for executors and the favorite service.
   */
  private final Provider<SubscriptionGroupRepository> repositoryProvider;

  /**
   * The repository also receives a FavoriteService, so the interactor and its repository share one
   * service only if that binding is scoped.
   */
  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  /**
   * Resolving this provider can build a full SubscriptionYItemAdapterMapper with its four
   * dependencies, since that mapper's factory caches nothing.
   */
  private final Provider<SubscriptionYItemAdapterMapper> itemAdapterMapperProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<ViewedProductRepository> viewedProductRepositoryProvider;

  private SubscriptionsGroupInteractor_Factory(
      Provider<SubscriptionsGroupPaginationDelegate> paginationDelegateProvider,
      Provider<SubscriptionGroupRepository> repositoryProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<SubscriptionYItemAdapterMapper> itemAdapterMapperProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider) {
    this.paginationDelegateProvider = paginationDelegateProvider;
    this.repositoryProvider = repositoryProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
    this.itemAdapterMapperProvider = itemAdapterMapperProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.viewedProductRepositoryProvider = viewedProductRepositoryProvider;
  }

  @Override
  public SubscriptionsGroupInteractor get() {
    // All nine provider calls finish before the constructor runs. A failure in a later provider
    // therefore leaves the objects already resolved unused and never produces a half-built
    // interactor.
    return newInstance(paginationDelegateProvider.get(), repositoryProvider.get(), favoriteServiceProvider.get(), currentUserInfoProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get(), itemAdapterMapperProvider.get(), subscriptionServiceProvider.get(), viewedProductRepositoryProvider.get());
  }

  /**
   * Only wraps the providers, and none of them is called until get().
   */
  public static SubscriptionsGroupInteractor_Factory create(
      Provider<SubscriptionsGroupPaginationDelegate> paginationDelegateProvider,
      Provider<SubscriptionGroupRepository> repositoryProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider,
      Provider<SubscriptionYItemAdapterMapper> itemAdapterMapperProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider) {
    return new SubscriptionsGroupInteractor_Factory(paginationDelegateProvider, repositoryProvider, favoriteServiceProvider, currentUserInfoProvider, schedulersFactoryProvider, adapterItemFactoryProvider, itemAdapterMapperProvider, subscriptionServiceProvider, viewedProductRepositoryProvider);
  }

  /**
   * The nine parameters all have distinct types, so a mismatch with the constructor's parameter
   * order fails at compile time and cannot silently swap arguments.
   */
  public static SubscriptionsGroupInteractor newInstance(
      SubscriptionsGroupPaginationDelegate paginationDelegate,
      SubscriptionGroupRepository repository, FavoriteService favoriteService,
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory,
      YAdapterItemFactory adapterItemFactory, SubscriptionYItemAdapterMapper itemAdapterMapper,
      SubscriptionService subscriptionService, ViewedProductRepository viewedProductRepository) {
    return new SubscriptionsGroupInteractor(paginationDelegate, repository, favoriteService, currentUserInfoProvider, schedulersFactory, adapterItemFactory, itemAdapterMapper, subscriptionService, viewedProductRepository);
  }
}
