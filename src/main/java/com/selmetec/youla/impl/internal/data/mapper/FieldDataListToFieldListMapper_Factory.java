/*
 * Supplies FieldDataListToFieldListMapper instances for Dagger from a single
 * CurrentUserInfoProvider dependency. The static create method stores the provider, and get
 * resolves it and hands the result to newInstance for construction.
 */
package com.selmetec.youla.impl.internal.data.mapper;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FieldDataListToFieldListMapper_Factory implements Factory<FieldDataListToFieldListMapper> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private FieldDataListToFieldListMapper_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public FieldDataListToFieldListMapper get() {
    // The provider is queried on each call and no mapper is kept, so every get returns a new
    // mapper built around whatever user info provider the binding yields.
    return newInstance(currentUserInfoProvider.get());
  }

  public static FieldDataListToFieldListMapper_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new FieldDataListToFieldListMapper_Factory(currentUserInfoProvider);
  }

  public static FieldDataListToFieldListMapper newInstance(
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new FieldDataListToFieldListMapper(currentUserInfoProvider);
  }
}
