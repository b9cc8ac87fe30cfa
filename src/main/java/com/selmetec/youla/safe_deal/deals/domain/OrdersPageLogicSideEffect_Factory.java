/*
 * Builds OrdersPageLogicSideEffect objects from five providers: a scheduler factory, the orders
 * page repository, an order interactor provider, the counters repository and a user service
 * provider. create only stores the providers. Each get() call asks every provider once, in
 * constructor order, and hands the results to newInstance, which calls the side effect
 * constructor. No instance is cached here, so whether two side effects share a repository depends
 * only on the providers passed to create. newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.selmetec.youla.safe_deal.deals.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.OrderInteractorProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.safe_deal.deals.data.OrdersPageCountersRepository;
import com.selmetec.youla.safe_deal.deals.data.OrdersPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersPageLogicSideEffect_Factory implements Factory<OrdersPageLogicSideEffect> {
  // The providers are only stored when the factory is built and are not called until get() runs.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OrdersPageRepository> ordersPageRepositoryProvider;

  private final Provider<OrderInteractorProvider> orderInteractorProvider;

  private final Provider<OrdersPageCountersRepository> ordersPageCountersRepositoryProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  // Private, so instances come only through create. Fields are assigned in the same order that
  // get() later reads them.
  private OrdersPageLogicSideEffect_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrdersPageRepository> ordersPageRepositoryProvider,
      Provider<OrderInteractorProvider> orderInteractorProvider,
      Provider<OrdersPageCountersRepository> ordersPageCountersRepositoryProvider,
      Provider<UserServiceProvider> userServiceProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.ordersPageRepositoryProvider = ordersPageRepositoryProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.ordersPageCountersRepositoryProvider = ordersPageCountersRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public OrdersPageLogicSideEffect get() {
    // Providers are called left to right on every call. For example, if the repository provider
    // returns a new object per call, two get() calls produce two side effects with two distinct
    // repositories.
    return newInstance(schedulersFactoryProvider.get(), ordersPageRepositoryProvider.get(), orderInteractorProvider.get(), ordersPageCountersRepositoryProvider.get(), userServiceProvider.get());
  }

  public static OrdersPageLogicSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrdersPageRepository> ordersPageRepositoryProvider,
      Provider<OrderInteractorProvider> orderInteractorProvider,
      Provider<OrdersPageCountersRepository> ordersPageCountersRepositoryProvider,
      Provider<UserServiceProvider> userServiceProvider) {
    return new OrdersPageLogicSideEffect_Factory(schedulersFactoryProvider, ordersPageRepositoryProvider, orderInteractorProvider, ordersPageCountersRepositoryProvider, userServiceProvider);
  }

  public static OrdersPageLogicSideEffect newInstance(SchedulersFactory schedulersFactory,
      OrdersPageRepository ordersPageRepository, OrderInteractorProvider orderInteractorProvider,
      OrdersPageCountersRepository ordersPageCountersRepository,
      UserServiceProvider userServiceProvider) {
    // Plain constructor call with no checks here, so a null argument reaches the
    // OrdersPageLogicSideEffect constructor unchanged.
    return new OrdersPageLogicSideEffect(schedulersFactory, ordersPageRepository, orderInteractorProvider, ordersPageCountersRepository, userServiceProvider);
  }
}
