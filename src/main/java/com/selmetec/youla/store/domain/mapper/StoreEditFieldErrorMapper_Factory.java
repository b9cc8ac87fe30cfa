/*
 * Builds StoreEditFieldErrorMapper objects for Dagger from a ResourceProvider provider. create
 * keeps the provider, and get resolves it on each call before newInstance constructs the mapper.
 */
package com.selmetec.youla.store.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditFieldErrorMapper_Factory implements Factory<StoreEditFieldErrorMapper> {
  /**
   * Although it is named resourceProvider, this field holds a Provider of ResourceProvider, so
   * resourceProvider.get() yields the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private StoreEditFieldErrorMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreEditFieldErrorMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static StoreEditFieldErrorMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new StoreEditFieldErrorMapper_Factory(resourceProvider);
  }

  public static StoreEditFieldErrorMapper newInstance(ResourceProvider resourceProvider) {
    return new StoreEditFieldErrorMapper(resourceProvider);
  }
}
