/*
 * Builds StorePageToStorePageEntityMapper objects for Dagger, holding a provider for the
 * StoreEditFieldErrorMapper the mapper needs. create() wraps the provider, and each get() asks it
 * for an error mapper and passes that to newInstance, so a new mapper comes out of every call.
 */
package com.selmetec.youla.store.common.data.mapper;

import com.selmetec.youla.store.domain.mapper.StoreEditFieldErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorePageToStorePageEntityMapper_Factory implements Factory<StorePageToStorePageEntityMapper> {
  // Kept as a provider rather than a resolved mapper, so the dependency is looked up only when
  // get() runs; a null provider fails there, not at create().
  private final Provider<StoreEditFieldErrorMapper> errorMapperProvider;

  private StorePageToStorePageEntityMapper_Factory(
      Provider<StoreEditFieldErrorMapper> errorMapperProvider) {
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public StorePageToStorePageEntityMapper get() {
    return newInstance(errorMapperProvider.get());
  }

  public static StorePageToStorePageEntityMapper_Factory create(
      Provider<StoreEditFieldErrorMapper> errorMapperProvider) {
    return new StorePageToStorePageEntityMapper_Factory(errorMapperProvider);
  }

  public static StorePageToStorePageEntityMapper newInstance(
      StoreEditFieldErrorMapper errorMapper) {
    return new StorePageToStorePageEntityMapper(errorMapper);
  }
}
