/*
 * Supplies PacketsSelectedStateMachine objects through Dagger's Factory interface. The constructor
 * takes no arguments, so each get call returns a newly built machine and shares no state with
 * earlier ones.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets;

import dagger.internal.Factory;

public final class PacketsSelectedStateMachine_Factory implements Factory<PacketsSelectedStateMachine> {
  @Override
  public PacketsSelectedStateMachine get() {
    return newInstance();
  }

  public static PacketsSelectedStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PacketsSelectedStateMachine newInstance() {
    return new PacketsSelectedStateMachine();
  }

  /**
   * Class initialization of this holder, first triggered by create, builds the single shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final PacketsSelectedStateMachine_Factory INSTANCE = new PacketsSelectedStateMachine_Factory();
  }
}
