/*
 * Supplies TariffActionFactory objects to the dependency graph through a Dagger Factory that has
 * no inputs, so one shared factory object is enough and create always hands it out.
 */
package com.selmetec.youla.tariff.domain.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffActionFactory_Factory implements Factory<TariffActionFactory> {
  @Override
  public TariffActionFactory get() {
    // No caching happens here: each get call goes through newInstance and returns a brand-new
    // TariffActionFactory.
    return newInstance();
  }

  public static TariffActionFactory_Factory create() {
    // The holder class is loaded on first access, so the shared factory is built lazily and
    // exactly once by JVM class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static TariffActionFactory newInstance() {
    return new TariffActionFactory();
  }

  private static final class InstanceHolder {
    static final TariffActionFactory_Factory INSTANCE = new TariffActionFactory_Factory();
  }
}
