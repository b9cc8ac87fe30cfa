/*
 * Supplies TariffPaymentStateMachine objects with no dependencies, and get forwards to
 * newInstance, building a new machine each time. create always returns the same factory object,
 * kept in a nested holder class that is initialized only when create first runs.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffPaymentStateMachine_Factory implements Factory<TariffPaymentStateMachine> {
  @Override
  public TariffPaymentStateMachine get() {
    return newInstance();
  }

  public static TariffPaymentStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffPaymentStateMachine newInstance() {
    return new TariffPaymentStateMachine();
  }

  private static final class InstanceHolder {
    static final TariffPaymentStateMachine_Factory INSTANCE = new TariffPaymentStateMachine_Factory();
  }
}
