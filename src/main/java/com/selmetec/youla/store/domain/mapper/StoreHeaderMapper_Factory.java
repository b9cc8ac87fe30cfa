/*
 * Supplies StoreHeaderMapper objects built from a single ResourceProvider dependency. The provider
 * is not resolved until get() is called, and newInstance lets code that already holds a
 * ResourceProvider build the mapper directly.
 */
package com.selmetec.youla.store.domain.mapper;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreHeaderMapper_Factory implements Factory<StoreHeaderMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public StoreHeaderMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreHeaderMapper get() {
    // Each call returns a new mapper.
    return newInstance(resourceProvider.get());
  }

  public static StoreHeaderMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new StoreHeaderMapper_Factory(resourceProvider);
  }

  public static StoreHeaderMapper newInstance(ResourceProvider resourceProvider) {
    return new StoreHeaderMapper(resourceProvider);
  }
}
