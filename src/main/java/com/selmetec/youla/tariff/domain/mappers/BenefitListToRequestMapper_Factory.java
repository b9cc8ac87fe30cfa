/*
 * Supplies BenefitListToRequestMapper objects, which need no dependencies, so one shared factory
 * serves every caller while each get still builds a new mapper.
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
public final class BenefitListToRequestMapper_Factory implements Factory<BenefitListToRequestMapper> {
  @Override
  public BenefitListToRequestMapper get() {
    return newInstance();
  }

  public static BenefitListToRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BenefitListToRequestMapper newInstance() {
    return new BenefitListToRequestMapper();
  }

  // The JVM initialises this holder class on first use of INSTANCE, which gives one lazily created
  // factory without any locking.
  private static final class InstanceHolder {
    static final BenefitListToRequestMapper_Factory INSTANCE = new BenefitListToRequestMapper_Factory();
  }
}
