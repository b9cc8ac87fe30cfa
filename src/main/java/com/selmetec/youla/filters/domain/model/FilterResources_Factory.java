/*
 * Builds FilterResources through a Dagger Factory that holds one Provider of ResourceProvider. On
 * each get() it takes a ResourceProvider from that provider and passes it to the FilterResources
 * constructor through newInstance.
 */
package com.selmetec.youla.filters.domain.model;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterResources_Factory implements Factory<FilterResources> {
  private final Provider<ResourceProvider> resourceProvider;

  public FilterResources_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public FilterResources get() {
    // Every call builds a new FilterResources, because newInstance always uses new; any reuse is
    // up to the component that wraps this factory.
    return newInstance(resourceProvider.get());
  }

  public static FilterResources_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new FilterResources_Factory(resourceProvider);
  }

  public static FilterResources newInstance(ResourceProvider resourceProvider) {
    return new FilterResources(resourceProvider);
  }
}
