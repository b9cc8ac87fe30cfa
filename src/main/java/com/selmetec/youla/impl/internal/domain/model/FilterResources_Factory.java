/*
 * Builds FilterResources objects for Dagger. The factory keeps a provider of ResourceProvider, and
 * on every get() it pulls a ResourceProvider from it and passes that to the FilterResources
 * constructor.
 */
package com.selmetec.youla.impl.internal.domain.model;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterResources_Factory implements Factory<FilterResources> {
  /**
   * Queried once per get() call. Whether repeated calls share one ResourceProvider depends on how
   * this provider was built.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private FilterResources_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public FilterResources get() {
    return newInstance(resourceProvider.get());
  }

  public static FilterResources_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new FilterResources_Factory(resourceProvider);
  }

  /**
   * Lets a caller that already holds a ResourceProvider build FilterResources without any
   * provider, and get() goes through this same path.
   */
  public static FilterResources newInstance(ResourceProvider resourceProvider) {
    return new FilterResources(resourceProvider);
  }
}
