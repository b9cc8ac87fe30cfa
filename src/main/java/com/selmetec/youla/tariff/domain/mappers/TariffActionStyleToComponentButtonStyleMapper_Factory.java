/*
 * Supplies TariffActionStyleToComponentButtonStyleMapper objects. The mapper's constructor takes
 * no arguments, so the factory holds no fields. create always returns the single holder instance,
 * and get builds a new mapper on each call.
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
public final class TariffActionStyleToComponentButtonStyleMapper_Factory implements Factory<TariffActionStyleToComponentButtonStyleMapper> {
  @Override
  public TariffActionStyleToComponentButtonStyleMapper get() {
    return newInstance();
  }

  public static TariffActionStyleToComponentButtonStyleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffActionStyleToComponentButtonStyleMapper newInstance() {
    return new TariffActionStyleToComponentButtonStyleMapper();
  }

  // The JVM runs this static initialiser once, on first access from create, so the factory is made
  // lazily and then shared.
  private static final class InstanceHolder {
    static final TariffActionStyleToComponentButtonStyleMapper_Factory INSTANCE = new TariffActionStyleToComponentButtonStyleMapper_Factory();
  }
}
