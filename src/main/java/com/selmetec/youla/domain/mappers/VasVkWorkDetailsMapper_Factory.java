/*
 * A Dagger factory for VasVkWorkDetailsMapper. create wraps a ResourceProvider provider, and each
 * get asks that provider for a value and hands it to newInstance, which constructs the mapper.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VasVkWorkDetailsMapper_Factory implements Factory<VasVkWorkDetailsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public VasVkWorkDetailsMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VasVkWorkDetailsMapper get() {
    // The factory does no caching, so every get returns a separate mapper unless an outer Dagger
    // scope wraps this factory.
    return newInstance(resourceProvider.get());
  }

  public static VasVkWorkDetailsMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new VasVkWorkDetailsMapper_Factory(resourceProvider);
  }

  /**
   * Works without any provider when a ResourceProvider is already at hand.
   */
  public static VasVkWorkDetailsMapper newInstance(ResourceProvider resourceProvider) {
    return new VasVkWorkDetailsMapper(resourceProvider);
  }
}
