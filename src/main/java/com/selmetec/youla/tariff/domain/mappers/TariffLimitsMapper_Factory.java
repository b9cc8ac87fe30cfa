/*
 * Supplies dependency-free TariffLimitsMapper objects. Every create() call returns the same
 * factory instance, and get() delegates to newInstance(), which constructs a new mapper each time.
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
public final class TariffLimitsMapper_Factory implements Factory<TariffLimitsMapper> {
  @Override
  public TariffLimitsMapper get() {
    return newInstance();
  }

  public static TariffLimitsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffLimitsMapper newInstance() {
    return new TariffLimitsMapper();
  }

  // Nesting the instance here delays its creation until create() first runs, and the JVM performs
  // that initialization only once.
  private static final class InstanceHolder {
    private static final TariffLimitsMapper_Factory INSTANCE = new TariffLimitsMapper_Factory();
  }
}
