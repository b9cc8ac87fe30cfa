/*
 * Supplies the TariffActionTypeMapper declared in this package, which has no dependencies: create
 * returns one shared factory and each get makes a new mapper.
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
public final class TariffActionTypeMapper_Factory implements Factory<TariffActionTypeMapper> {
  @Override
  public TariffActionTypeMapper get() {
    return newInstance();
  }

  // It returns the holder's instance rather than a new factory, since a factory with no fields has
  // nothing that could differ between copies.
  public static TariffActionTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffActionTypeMapper newInstance() {
    return new TariffActionTypeMapper();
  }

  private static final class InstanceHolder {
    static final TariffActionTypeMapper_Factory INSTANCE = new TariffActionTypeMapper_Factory();
  }
}
