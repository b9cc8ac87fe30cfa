/*
 * Builds StoreEditFieldErrorsMapper objects for Dagger, each wrapping one
 * StoreEditFieldErrorMapper taken from the provider given to create. get resolves that provider
 * and passes the result to newInstance, which calls the constructor.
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
public final class StoreEditFieldErrorsMapper_Factory implements Factory<StoreEditFieldErrorsMapper> {
  private final Provider<StoreEditFieldErrorMapper> fieldErrorMapperProvider;

  private StoreEditFieldErrorsMapper_Factory(
      Provider<StoreEditFieldErrorMapper> fieldErrorMapperProvider) {
    this.fieldErrorMapperProvider = fieldErrorMapperProvider;
  }

  @Override
  public StoreEditFieldErrorsMapper get() {
    // A StoreEditFieldErrorMapper is requested on every call, so each new errors mapper gets
    // whatever instance the provider hands out at that time.
    return newInstance(fieldErrorMapperProvider.get());
  }

  public static StoreEditFieldErrorsMapper_Factory create(
      Provider<StoreEditFieldErrorMapper> fieldErrorMapperProvider) {
    return new StoreEditFieldErrorsMapper_Factory(fieldErrorMapperProvider);
  }

  public static StoreEditFieldErrorsMapper newInstance(
      StoreEditFieldErrorMapper storeEditFieldErrorMapper) {
    return new StoreEditFieldErrorsMapper(storeEditFieldErrorMapper);
  }
}
