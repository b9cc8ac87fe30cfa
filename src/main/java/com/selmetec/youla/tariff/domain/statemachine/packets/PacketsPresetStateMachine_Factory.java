/*
 * Supplies PacketsPresetStateMachine objects through Dagger's Factory interface. The machine needs
 * no dependencies, so get calls the no-argument constructor and returns a new object each time.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets;

import dagger.internal.Factory;

public final class PacketsPresetStateMachine_Factory implements Factory<PacketsPresetStateMachine> {
  @Override
  public PacketsPresetStateMachine get() {
    return newInstance();
  }

  public static PacketsPresetStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PacketsPresetStateMachine newInstance() {
    return new PacketsPresetStateMachine();
  }

  /**
   * This holder is initialized on first access from create, so all callers share one factory.
   */
  private static final class InstanceHolder {
    private static final PacketsPresetStateMachine_Factory INSTANCE = new PacketsPresetStateMachine_Factory();
  }
}
