/*
 * Supplies TariffPlanFeaturesMapper objects, which need no dependencies. One shared factory serves
 * every request, and each get call builds a new mapper through newInstance.
 */
package com.selmetec.youla.tariff.plans.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TariffPlanFeaturesMapper_Factory implements Factory<TariffPlanFeaturesMapper> {
  @Override
  public TariffPlanFeaturesMapper get() {
    return newInstance();
  }

  public static TariffPlanFeaturesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffPlanFeaturesMapper newInstance() {
    return new TariffPlanFeaturesMapper();
  }

  /**
   * The JVM initializes this holder only on the first create call, so INSTANCE is built lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final TariffPlanFeaturesMapper_Factory INSTANCE = new TariffPlanFeaturesMapper_Factory();
  }
}
