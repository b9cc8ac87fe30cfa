/*
 * Creates DeliveryDataScreenFactory objects, whose only dependency is a ResourceProvider. The
 * provider is stored by the constructor or by create and is read only inside get(). Each get()
 * call therefore builds a new screen factory from whatever resource provider is current.
 */
package com.selmetec.youla.deliverydata;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDataScreenFactory_Factory implements Factory<DeliveryDataScreenFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  public DeliveryDataScreenFactory_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DeliveryDataScreenFactory get() {
    return newInstance(resourceProvider.get());
  }

  public static DeliveryDataScreenFactory_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new DeliveryDataScreenFactory_Factory(resourceProvider);
  }

  public static DeliveryDataScreenFactory newInstance(ResourceProvider resourceProvider) {
    return new DeliveryDataScreenFactory(resourceProvider);
  }
}
