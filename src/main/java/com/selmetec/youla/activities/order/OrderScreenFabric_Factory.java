/*
 * Dagger factory that builds an OrderScreenFabric from a provided ResourceProvider. create wraps
 * the provider, and get passes the provider's current value to newInstance.
 */
package com.selmetec.youla.activities.order;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderScreenFabric_Factory implements Factory<OrderScreenFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  public OrderScreenFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OrderScreenFabric get() {
    // Each call constructs a new instance; nothing is cached in this factory.
    return newInstance(resourceProvider.get());
  }

  public static OrderScreenFabric_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new OrderScreenFabric_Factory(resourceProvider);
  }

  public static OrderScreenFabric newInstance(ResourceProvider resourceProvider) {
    return new OrderScreenFabric(resourceProvider);
  }
}
