/*
 * Provides TariffPresetStateMachine instances that need no dependencies. Every get call constructs
 * a new machine through newInstance. The single factory returned by create is held in
 * InstanceHolder and created lazily on the first create call.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffPresetStateMachine_Factory implements Factory<TariffPresetStateMachine> {
  @Override
  public TariffPresetStateMachine get() {
    return newInstance();
  }

  public static TariffPresetStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffPresetStateMachine newInstance() {
    return new TariffPresetStateMachine();
  }

  private static final class InstanceHolder {
    static final TariffPresetStateMachine_Factory INSTANCE = new TariffPresetStateMachine_Factory();
  }
}
