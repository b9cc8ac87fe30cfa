/*
 * Creates PromocodeDataFactory objects that need only a resource provider. get resolves the stored
 * provider on each call and passes the result to newInstance, which calls the constructor.
 */
package com.selmetec.youla.promocode;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocodeDataFactory_Factory implements Factory<PromocodeDataFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  public PromocodeDataFactory_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PromocodeDataFactory get() {
    return newInstance(resourceProvider.get());
  }

  /**
   * Returns a new factory on every call instead of a shared one.
   */
  public static PromocodeDataFactory_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new PromocodeDataFactory_Factory(resourceProvider);
  }

  public static PromocodeDataFactory newInstance(ResourceProvider resourceProvider) {
    return new PromocodeDataFactory(resourceProvider);
  }
}
