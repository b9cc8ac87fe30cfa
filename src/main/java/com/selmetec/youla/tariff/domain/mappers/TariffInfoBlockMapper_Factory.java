/*
 * Supplies TariffInfoBlockMapper objects, which take no dependencies. create() returns one shared
 * factory kept in a holder class, while get() and newInstance() build a fresh mapper on each call.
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
public final class TariffInfoBlockMapper_Factory implements Factory<TariffInfoBlockMapper> {
  @Override
  public TariffInfoBlockMapper get() {
    return newInstance();
  }

  public static TariffInfoBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffInfoBlockMapper newInstance() {
    return new TariffInfoBlockMapper();
  }

  // The holder loads on first access to INSTANCE, so JVM class initialization creates the shared
  // factory lazily and exactly once.
  private static final class InstanceHolder {
    private static final TariffInfoBlockMapper_Factory INSTANCE = new TariffInfoBlockMapper_Factory();
  }
}
