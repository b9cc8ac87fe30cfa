/*
 * Provides TariffSelectedStateMachine objects that take no dependencies. get calls newInstance, so
 * each call yields a new machine. create hands out one shared factory, stored in a holder class
 * that the JVM initializes on first access.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffSelectedStateMachine_Factory implements Factory<TariffSelectedStateMachine> {
  @Override
  public TariffSelectedStateMachine get() {
    return newInstance();
  }

  public static TariffSelectedStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffSelectedStateMachine newInstance() {
    return new TariffSelectedStateMachine();
  }

  private static final class InstanceHolder {
    static final TariffSelectedStateMachine_Factory INSTANCE = new TariffSelectedStateMachine_Factory();
  }
}
