/*
 * Supplies TariffActionPlaceMapper objects, which take no dependencies: create returns one shared,
 * lazily made factory, and each get builds a new mapper through newInstance.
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
public final class TariffActionPlaceMapper_Factory implements Factory<TariffActionPlaceMapper> {
  @Override
  public TariffActionPlaceMapper get() {
    return newInstance();
  }

  public static TariffActionPlaceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Because it is public and static, code can build a mapper without the factory, and no state is
  // kept between calls.
  public static TariffActionPlaceMapper newInstance() {
    return new TariffActionPlaceMapper();
  }

  private static final class InstanceHolder {
    static final TariffActionPlaceMapper_Factory INSTANCE = new TariffActionPlaceMapper_Factory();
  }
}
