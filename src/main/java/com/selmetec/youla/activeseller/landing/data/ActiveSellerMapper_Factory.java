/*
 * Creates ActiveSellerMapper from a ResourceProvider obtained through the injected provider. get()
 * resolves it and passes it on through newInstance, caching nothing, so each call constructs a new
 * mapper.
 */
package com.selmetec.youla.activeseller.landing.data;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerMapper_Factory implements Factory<ActiveSellerMapper> {
  /**
   * Named like the dependency type but holds a Provider; the actual ResourceProvider comes from
   * get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  public ActiveSellerMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ActiveSellerMapper get() {
    // Resolution is deferred to this call, so the resource dependency is looked up only when a
    // mapper is needed.
    return newInstance(resourceProvider.get());
  }

  public static ActiveSellerMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new ActiveSellerMapper_Factory(resourceProvider);
  }

  public static ActiveSellerMapper newInstance(ResourceProvider resourceProvider) {
    // Builds a mapper from an already resolved ResourceProvider.
    return new ActiveSellerMapper(resourceProvider);
  }
}
