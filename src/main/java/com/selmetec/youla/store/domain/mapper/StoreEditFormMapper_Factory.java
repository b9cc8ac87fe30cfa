/*
 * Builds StoreEditFormMapper objects for Dagger from a ResourceProvider provider. create stores
 * it, get resolves it and newInstance calls the constructor, so each get creates a new form
 * mapper.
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
public final class StoreEditFormMapper_Factory implements Factory<StoreEditFormMapper> {
  /**
   * Holds a Provider despite its name; calling get on it returns the ResourceProvider that is
   * passed to the mapper.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private StoreEditFormMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreEditFormMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static StoreEditFormMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new StoreEditFormMapper_Factory(resourceProvider);
  }

  public static StoreEditFormMapper newInstance(ResourceProvider resourceProvider) {
    return new StoreEditFormMapper(resourceProvider);
  }
}
