/*
 * Builds StoreEditDataMapper objects for Dagger from a StoreEditSpecMapper provider; get resolves
 * the spec mapper and passes it to newInstance, so each call yields a new data mapper.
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
public final class StoreEditDataMapper_Factory implements Factory<StoreEditDataMapper> {
  private final Provider<StoreEditSpecMapper> specMapperProvider;

  private StoreEditDataMapper_Factory(Provider<StoreEditSpecMapper> specMapperProvider) {
    this.specMapperProvider = specMapperProvider;
  }

  @Override
  public StoreEditDataMapper get() {
    // The spec mapper is obtained on every call; whether two data mappers share one depends on the
    // provider passed to create.
    return newInstance(specMapperProvider.get());
  }

  public static StoreEditDataMapper_Factory create(
      Provider<StoreEditSpecMapper> specMapperProvider) {
    return new StoreEditDataMapper_Factory(specMapperProvider);
  }

  public static StoreEditDataMapper newInstance(StoreEditSpecMapper specMapper) {
    return new StoreEditDataMapper(specMapper);
  }
}
