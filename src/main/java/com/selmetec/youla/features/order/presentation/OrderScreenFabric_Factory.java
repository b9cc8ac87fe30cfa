/*
 * Builds OrderScreenFabric for Dagger: create stores a ResourceProvider provider, and each get
 * asks it for a ResourceProvider and hands that to newInstance, which calls the constructor.
 */
package com.selmetec.youla.features.order.presentation;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderScreenFabric_Factory implements Factory<OrderScreenFabric> {
  private final Provider<ResourceProvider> resourceProvider;

  private OrderScreenFabric_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OrderScreenFabric get() {
    // Returns a fresh object per call, since nothing is cached in this class; reuse depends on how
    // the binding is scoped where the factory is used.
    return newInstance(resourceProvider.get());
  }

  public static OrderScreenFabric_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new OrderScreenFabric_Factory(resourceProvider);
  }

  public static OrderScreenFabric newInstance(ResourceProvider resourceProvider) {
    return new OrderScreenFabric(resourceProvider);
  }
}
