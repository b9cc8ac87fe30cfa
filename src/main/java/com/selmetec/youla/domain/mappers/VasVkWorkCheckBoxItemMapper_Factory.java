/*
 * Supplies VasVkWorkCheckBoxItemMapper instances to Dagger. create wraps a ResourceProvider
 * provider in a new factory. get pulls a ResourceProvider from it and passes it to newInstance,
 * which calls the mapper's constructor.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VasVkWorkCheckBoxItemMapper_Factory implements Factory<VasVkWorkCheckBoxItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public VasVkWorkCheckBoxItemMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VasVkWorkCheckBoxItemMapper get() {
    // Each call builds a new mapper and fetches the ResourceProvider at that moment, so that
    // provider's own binding decides whether mappers share one instance.
    return newInstance(resourceProvider.get());
  }

  public static VasVkWorkCheckBoxItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new VasVkWorkCheckBoxItemMapper_Factory(resourceProvider);
  }

  /**
   * Useful when the caller already holds a ResourceProvider and needs no provider lookup.
   */
  public static VasVkWorkCheckBoxItemMapper newInstance(ResourceProvider resourceProvider) {
    return new VasVkWorkCheckBoxItemMapper(resourceProvider);
  }
}
