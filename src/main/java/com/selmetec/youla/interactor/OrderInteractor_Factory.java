/*
 * Dagger factory that creates a new OrderInteractor around the OrderApi taken from its single
 * provider on each get call, with create wrapping the provider and newInstance taking the api
 * directly.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.services.OrderApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInteractor_Factory implements Factory<OrderInteractor> {
  private final Provider<OrderApi> apiProvider;

  public OrderInteractor_Factory(Provider<OrderApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderInteractor get() {
    return newInstance(apiProvider.get());
  }

  public static OrderInteractor_Factory create(Provider<OrderApi> apiProvider) {
    return new OrderInteractor_Factory(apiProvider);
  }

  public static OrderInteractor newInstance(OrderApi api) {
    return new OrderInteractor(api);
  }
}
