/*
 * Supplies TariffVasMapper instances with no dependencies. get delegates to newInstance, so every
 * call builds a new mapper. create instead returns one shared factory, which lives in a nested
 * holder class that the JVM initializes on first use.
 */
package com.selmetec.youla.tariff.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffVasMapper_Factory implements Factory<TariffVasMapper> {
  @Override
  public TariffVasMapper get() {
    return newInstance();
  }

  public static TariffVasMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffVasMapper newInstance() {
    return new TariffVasMapper();
  }

  private static final class InstanceHolder {
    static final TariffVasMapper_Factory INSTANCE = new TariffVasMapper_Factory();
  }
}
