/*
 * Supplies PacketsStateMachine objects through Dagger's Factory interface. get calls the
 * no-argument constructor, so each call yields a distinct machine.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets;

import dagger.internal.Factory;

public final class PacketsStateMachine_Factory implements Factory<PacketsStateMachine> {
  @Override
  public PacketsStateMachine get() {
    return newInstance();
  }

  public static PacketsStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PacketsStateMachine newInstance() {
    return new PacketsStateMachine();
  }

  /**
   * First use from create initializes this holder, so a single factory is shared.
   */
  private static final class InstanceHolder {
    private static final PacketsStateMachine_Factory INSTANCE = new PacketsStateMachine_Factory();
  }
}
