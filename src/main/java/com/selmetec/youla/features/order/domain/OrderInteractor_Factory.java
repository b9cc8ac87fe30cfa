/*
 * Builds OrderInteractor for Dagger: create keeps an OrderApi provider, and each get fetches an
 * OrderApi from it and passes it to newInstance, which calls the constructor.
 */
package com.selmetec.youla.features.order.domain;

import com.selmetec.youla.features.order.data.OrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderInteractor_Factory implements Factory<OrderInteractor> {
  private final Provider<OrderApi> apiProvider;

  private OrderInteractor_Factory(Provider<OrderApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderInteractor get() {
    // Returns a new interactor per call; whether the OrderApi behind it is reused is up to the
    // provider.
    return newInstance(apiProvider.get());
  }

  public static OrderInteractor_Factory create(Provider<OrderApi> apiProvider) {
    return new OrderInteractor_Factory(apiProvider);
  }

  public static OrderInteractor newInstance(OrderApi api) {
    return new OrderInteractor(api);
  }
}
