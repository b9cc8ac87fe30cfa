/*
 * Supplies PacketsPaymentStateMachine objects through Dagger's Factory interface. The constructor
 * takes no arguments, so every get call builds and returns a fresh machine.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets;

import dagger.internal.Factory;

public final class PacketsPaymentStateMachine_Factory implements Factory<PacketsPaymentStateMachine> {
  @Override
  public PacketsPaymentStateMachine get() {
    return newInstance();
  }

  public static PacketsPaymentStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PacketsPaymentStateMachine newInstance() {
    return new PacketsPaymentStateMachine();
  }

  /**
   * This class is loaded only when create first reads INSTANCE, which gives one shared factory.
   */
  private static final class InstanceHolder {
    private static final PacketsPaymentStateMachine_Factory INSTANCE = new PacketsPaymentStateMachine_Factory();
  }
}
