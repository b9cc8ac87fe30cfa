/*
 * Supplies TariffFeatureDataListToHashMapper objects, which need no dependencies, through one
 * shared factory. create() returns that factory. get() and newInstance() each construct a new
 * mapper on every call.
 */
package com.selmetec.youla.tariff.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffFeatureDataListToHashMapper_Factory implements Factory<TariffFeatureDataListToHashMapper> {
  @Override
  public TariffFeatureDataListToHashMapper get() {
    return newInstance();
  }

  public static TariffFeatureDataListToHashMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffFeatureDataListToHashMapper newInstance() {
    return new TariffFeatureDataListToHashMapper();
  }

  // The holder class defers building the shared factory until create() first reads INSTANCE. JVM
  // class initialization runs that step once, even with concurrent callers.
  private static final class InstanceHolder {
    private static final TariffFeatureDataListToHashMapper_Factory INSTANCE = new TariffFeatureDataListToHashMapper_Factory();
  }
}
