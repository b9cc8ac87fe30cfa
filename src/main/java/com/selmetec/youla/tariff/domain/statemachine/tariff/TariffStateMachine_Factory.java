/*
 * Supplies TariffStateMachine objects without dependencies. get returns a new machine through
 * newInstance on each call, while create always returns the single factory held in InstanceHolder,
 * initialized lazily.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffStateMachine_Factory implements Factory<TariffStateMachine> {
  @Override
  public TariffStateMachine get() {
    return newInstance();
  }

  public static TariffStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffStateMachine newInstance() {
    return new TariffStateMachine();
  }

  private static final class InstanceHolder {
    static final TariffStateMachine_Factory INSTANCE = new TariffStateMachine_Factory();
  }
}
