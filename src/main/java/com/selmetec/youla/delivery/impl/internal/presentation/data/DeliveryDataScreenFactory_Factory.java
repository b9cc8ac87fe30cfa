/*
 * Builds DeliveryDataScreenFactory objects. Each call asks the stored provider for a
 * ResourceProvider and passes it to the screen factory's constructor.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryDataScreenFactory_Factory implements Factory<DeliveryDataScreenFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  private DeliveryDataScreenFactory_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DeliveryDataScreenFactory get() {
    // There is no caching here, so every get constructs a new screen factory with a freshly
    // requested resource provider.
    return newInstance(resourceProvider.get());
  }

  public static DeliveryDataScreenFactory_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new DeliveryDataScreenFactory_Factory(resourceProvider);
  }

  /**
   * Constructs directly from a ResourceProvider the caller already holds, bypassing the stored
   * provider entirely.
   */
  public static DeliveryDataScreenFactory newInstance(ResourceProvider resourceProvider) {
    return new DeliveryDataScreenFactory(resourceProvider);
  }
}
