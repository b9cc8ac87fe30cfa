/*
 * Dagger factory for SubscriptionsGroupInteractor, which takes eight dependencies: a pagination
 * delegate, the subscription repository, the favorites and user services, the request manager,
 * executors, an adapter item factory and a mapper to adapter items. The factory stores one
 * provider per dependency and builds nothing until get() is called. get() then resolves every
 * provider and forwards the values to newInstance. The parameter order of newInstance has to match
 * the interactor constructor exactly.
 */
package com.selmetec.youla.interactor.subscriptions;

import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.repository.subscription.SubscriptionRepository;
import com.selmetec.youla.repository.subscription.SubscriptionYItemAdapterMapper;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsGroupInteractor_Factory implements Factory<SubscriptionsGroupInteractor> {
  /**
   * Provider of the pagination delegate, which is passed as the interactor's first argument.
   */
  private final Provider<SubscriptionsGroupPaginationDelegate> pageDelegateProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Named throwableItemFactoryProvider but typed as the general YAdapterItemFactory; its value
   * becomes the interactor's throwableItemFactory argument.
   */
  private final Provider<YAdapterItemFactory> throwableItemFactoryProvider;

  /**
   * Provider of the SubscriptionYItemAdapterMapper, which is passed last as
   * subscriptionsGroupMapper.
   */
  private final Provider<SubscriptionYItemAdapterMapper> subscriptionsGroupMapperProvider;

  public SubscriptionsGroupInteractor_Factory(
      Provider<SubscriptionsGroupPaginationDelegate> pageDelegateProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<YRequestManager> requestManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<UserService> userServiceProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider,
      Provider<SubscriptionYItemAdapterMapper> subscriptionsGroupMapperProvider) {
    this.pageDelegateProvider = pageDelegateProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.executorsProvider = executorsProvider;
    this.userServiceProvider = userServiceProvider;
    this.throwableItemFactoryProvider = throwableItemFactoryProvider;
    this.subscriptionsGroupMapperProvider = subscriptionsGroupMapperProvider;
  }

  /**
   * Resolves the eight providers left to right, in constructor order, and builds a new interactor
   * on every call; whether the dependencies are shared is decided by their providers.
   */
  @Override
  public SubscriptionsGroupInteractor get() {
    return newInstance(pageDelegateProvider.get(), subscriptionRepositoryProvider.get(), favoritesServiceProvider.get(), requestManagerProvider.get(), executorsProvider.get(), userServiceProvider.get(), throwableItemFactoryProvider.get(), subscriptionsGroupMapperProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the providers without resolving any of them, so
   * nothing is created until get() runs.
   */
  public static SubscriptionsGroupInteractor_Factory create(
      Provider<SubscriptionsGroupPaginationDelegate> pageDelegateProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<YRequestManager> requestManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<UserService> userServiceProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider,
      Provider<SubscriptionYItemAdapterMapper> subscriptionsGroupMapperProvider) {
    return new SubscriptionsGroupInteractor_Factory(pageDelegateProvider, subscriptionRepositoryProvider, favoritesServiceProvider, requestManagerProvider, executorsProvider, userServiceProvider, throwableItemFactoryProvider, subscriptionsGroupMapperProvider);
  }

  /**
   * Builds the interactor from ready values, using the argument order that the interactor
   * constructor expects.
   */
  public static SubscriptionsGroupInteractor newInstance(
      SubscriptionsGroupPaginationDelegate pageDelegate,
      SubscriptionRepository subscriptionRepository, FavoritesService favoritesService,
      YRequestManager requestManager, YExecutors executors, UserService userService,
      YAdapterItemFactory throwableItemFactory,
      SubscriptionYItemAdapterMapper subscriptionsGroupMapper) {
    return new SubscriptionsGroupInteractor(pageDelegate, subscriptionRepository, favoritesService, requestManager, executors, userService, throwableItemFactory, subscriptionsGroupMapper);
  }
}
