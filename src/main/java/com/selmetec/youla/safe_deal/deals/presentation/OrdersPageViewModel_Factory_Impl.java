/*
 * Adapts OrdersPageViewModel_Factory to the OrdersPageViewModel.Factory interface by forwarding
 * create(state) to the delegate's get(state). Both static methods wrap one adapter in an
 * InstanceFactory, which returns that same adapter on every get. They differ only in whether the
 * returned provider type is Dagger's or javax.inject's.
 */
package com.selmetec.youla.safe_deal.deals.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersPageViewModel_Factory_Impl implements OrdersPageViewModel.Factory {
  private final OrdersPageViewModel_Factory delegateFactory;

  OrdersPageViewModel_Factory_Impl(OrdersPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrdersPageViewModel create(SavedStateHandle state) {
    return delegateFactory.get(state);
  }

  public static Provider<OrdersPageViewModel.Factory> createFactoryProvider(
      OrdersPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrdersPageViewModel_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<OrdersPageViewModel.Factory> create(
      OrdersPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrdersPageViewModel_Factory_Impl(delegateFactory));
  }
}
