/*
 * Builds DeliveryAddressStateMapper instances. create keeps a ResourceProvider provider, get
 * resolves it on each call, and newInstance forwards the value to the constructor.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address;

import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class DeliveryAddressStateMapper_Factory implements Factory<DeliveryAddressStateMapper> {
  // Held for the factory's lifetime and queried again by every get call.
  private final Provider<ResourceProvider> resourceProvider;

  private DeliveryAddressStateMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DeliveryAddressStateMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static DeliveryAddressStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new DeliveryAddressStateMapper_Factory(resourceProvider);
  }

  // Static, so a caller already holding a ResourceProvider can build the mapper without any
  // provider.
  public static DeliveryAddressStateMapper newInstance(ResourceProvider resourceProvider) {
    return new DeliveryAddressStateMapper(resourceProvider);
  }
}
