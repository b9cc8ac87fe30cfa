/*
 * Produces YAdapterItemFactory instances. get() pulls a ResourceProvider from the stored provider
 * and hands it to newInstance, so each call creates a fresh factory object and this class caches
 * nothing.
 */
package com.selmetec.youla.presentation.adapters;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YAdapterItemFactory_Factory implements Factory<YAdapterItemFactory> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private YAdapterItemFactory_Factory(Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public YAdapterItemFactory get() {
    return newInstance(resourceProviderProvider.get());
  }

  /**
   * The only way to get this factory, since the constructor is private. The provider is only
   * stored here and is first queried in get().
   */
  public static YAdapterItemFactory_Factory create(Provider<ResourceProvider> resourceProviderProvider) {
    return new YAdapterItemFactory_Factory(resourceProviderProvider);
  }

  public static YAdapterItemFactory newInstance(ResourceProvider resourceProvider) {
    return new YAdapterItemFactory(resourceProvider);
  }
}
