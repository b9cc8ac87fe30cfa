/*
 * Builds StorePremoderateDataMapper around one dependency, the
 * premoderation-resolution-to-field-error mapper from this package, whose own factory needs only a
 * resource provider. create keeps the provider, and each get() resolves it and constructs a new
 * mapper.
 */
package com.selmetec.youla.store.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorePremoderateDataMapper_Factory implements Factory<StorePremoderateDataMapper> {
  /**
   * The type is in the same package, so it needs no import.
   */
  private final Provider<StorePremoderationResolutionToFieldErrorMapper> resolutionToFieldErrorMapper;

  private StorePremoderateDataMapper_Factory(Provider<StorePremoderationResolutionToFieldErrorMapper> resolutionToFieldErrorMapper) {
    this.resolutionToFieldErrorMapper = resolutionToFieldErrorMapper;
  }

  @Override
  public StorePremoderateDataMapper get() {
    // Each call resolves the provider once; an exception thrown there leaves no mapper created.
    return newInstance(resolutionToFieldErrorMapper.get());
  }

  public static StorePremoderateDataMapper_Factory create(Provider<StorePremoderationResolutionToFieldErrorMapper> resolutionToFieldErrorMapper) {
    return new StorePremoderateDataMapper_Factory(resolutionToFieldErrorMapper);
  }

  public static StorePremoderateDataMapper newInstance(StorePremoderationResolutionToFieldErrorMapper resolutionToFieldErrorMapper) {
    return new StorePremoderateDataMapper(resolutionToFieldErrorMapper);
  }
}
