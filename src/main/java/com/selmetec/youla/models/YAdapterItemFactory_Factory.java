/*
 * Builds YAdapterItemFactory instances for dependency injection, taking the ResourceProvider from
 * an injected Provider.
 */
package com.selmetec.youla.models;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YAdapterItemFactory_Factory implements Factory<YAdapterItemFactory> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  public YAdapterItemFactory_Factory(Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public YAdapterItemFactory get() {
    // Asks the provider for a ResourceProvider on every call and returns a new factory each time,
    // with no caching.
    return newInstance(resourceProviderProvider.get());
  }

  public static YAdapterItemFactory_Factory create(Provider<ResourceProvider> resourceProviderProvider) {
    return new YAdapterItemFactory_Factory(resourceProviderProvider);
  }

  /**
   * Lets callers build the factory directly from an already resolved ResourceProvider, without
   * going through a Provider.
   */
  public static YAdapterItemFactory newInstance(ResourceProvider resourceProvider) {
    return new YAdapterItemFactory(resourceProvider);
  }
}
