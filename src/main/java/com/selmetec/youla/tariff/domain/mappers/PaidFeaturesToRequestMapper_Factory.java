/*
 * Supplies PaidFeaturesToRequestMapper objects. The mapper takes no constructor arguments, so
 * create hands back one shared factory and get calls newInstance to build a fresh mapper each
 * time.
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
public final class PaidFeaturesToRequestMapper_Factory implements Factory<PaidFeaturesToRequestMapper> {
  @Override
  public PaidFeaturesToRequestMapper get() {
    return newInstance();
  }

  // There are no providers to hold, so every caller gets the same holder instance.
  public static PaidFeaturesToRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaidFeaturesToRequestMapper newInstance() {
    return new PaidFeaturesToRequestMapper();
  }

  private static final class InstanceHolder {
    static final PaidFeaturesToRequestMapper_Factory INSTANCE = new PaidFeaturesToRequestMapper_Factory();
  }
}
