/*
 * Supplies TariffPlanActionStyleMapper objects, which need no dependencies. create() hands out one
 * shared factory, and both get() and newInstance() return a newly constructed mapper on each call.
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
public final class TariffPlanActionStyleMapper_Factory implements Factory<TariffPlanActionStyleMapper> {
  @Override
  public TariffPlanActionStyleMapper get() {
    return newInstance();
  }

  public static TariffPlanActionStyleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffPlanActionStyleMapper newInstance() {
    return new TariffPlanActionStyleMapper();
  }

  // The holder class initializes INSTANCE on its first use, which gives a lazily created singleton
  // factory without explicit locking.
  private static final class InstanceHolder {
    private static final TariffPlanActionStyleMapper_Factory INSTANCE = new TariffPlanActionStyleMapper_Factory();
  }
}
