/*
 * Builds StoreSpecializationsMapper objects for Dagger from a StoreEditSpecMapper provider, the
 * same dependency type the edit data mapper factory uses. get resolves it, and newInstance
 * constructs the mapper.
 */
package com.selmetec.youla.store.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreSpecializationsMapper_Factory implements Factory<StoreSpecializationsMapper> {
  private final Provider<StoreEditSpecMapper> specMapperProvider;

  private StoreSpecializationsMapper_Factory(Provider<StoreEditSpecMapper> specMapperProvider) {
    this.specMapperProvider = specMapperProvider;
  }

  @Override
  public StoreSpecializationsMapper get() {
    // The spec mapper is fetched on every call, so every get returns a new specializations mapper
    // around the provider's current value.
    return newInstance(specMapperProvider.get());
  }

  public static StoreSpecializationsMapper_Factory create(
      Provider<StoreEditSpecMapper> specMapperProvider) {
    return new StoreSpecializationsMapper_Factory(specMapperProvider);
  }

  public static StoreSpecializationsMapper newInstance(StoreEditSpecMapper specMapper) {
    return new StoreSpecializationsMapper(specMapper);
  }
}
