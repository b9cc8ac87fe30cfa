/*
 * Supplies ActiveSellerStatusInfoMapper, whose only dependency is a ResourceProvider: get resolves
 * that provider, and newInstance calls the constructor with it.
 */
package com.selmetec.youla.activeseller.status.domain;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveSellerStatusInfoMapper_Factory implements Factory<ActiveSellerStatusInfoMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public ActiveSellerStatusInfoMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ActiveSellerStatusInfoMapper get() {
    // Each call builds a new mapper, and the resource provider is asked again every time rather
    // than being captured once.
    return newInstance(resourceProvider.get());
  }

  public static ActiveSellerStatusInfoMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ActiveSellerStatusInfoMapper_Factory(resourceProvider);
  }

  public static ActiveSellerStatusInfoMapper newInstance(ResourceProvider resourceProvider) {
    return new ActiveSellerStatusInfoMapper(resourceProvider);
  }
}
