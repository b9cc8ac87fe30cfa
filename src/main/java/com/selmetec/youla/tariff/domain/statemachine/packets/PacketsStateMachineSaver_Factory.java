/*
 * Supplies PacketsStateMachineSaver objects through Dagger's Factory interface. The saver has no
 * constructor dependencies, so get returns a new instance on every call.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets;

import dagger.internal.Factory;

public final class PacketsStateMachineSaver_Factory implements Factory<PacketsStateMachineSaver> {
  @Override
  public PacketsStateMachineSaver get() {
    return newInstance();
  }

  public static PacketsStateMachineSaver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PacketsStateMachineSaver newInstance() {
    return new PacketsStateMachineSaver();
  }

  /**
   * This holder is initialized lazily when create first runs, so one factory instance is reused.
   */
  private static final class InstanceHolder {
    private static final PacketsStateMachineSaver_Factory INSTANCE = new PacketsStateMachineSaver_Factory();
  }
}
