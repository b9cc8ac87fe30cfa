/*
 * Supplies StoreHeaderMapper objects built around a ResourceProvider. create() wraps that provider
 * without calling it, and get() fetches the resources and passes them to newInstance().
 */
package com.selmetec.youla.store.info.show_case.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreHeaderMapper_Factory implements Factory<StoreHeaderMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private StoreHeaderMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreHeaderMapper get() {
    // Returns a new mapper on every call, using whatever resource provider is current at call time
    // rather than at create().
    return newInstance(resourceProvider.get());
  }

  public static StoreHeaderMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new StoreHeaderMapper_Factory(resourceProvider);
  }

  public static StoreHeaderMapper newInstance(ResourceProvider resources) {
    return new StoreHeaderMapper(resources);
  }
}
