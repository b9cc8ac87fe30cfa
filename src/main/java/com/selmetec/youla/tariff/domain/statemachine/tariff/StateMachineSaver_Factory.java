/*
 * Supplies StateMachineSaver objects without dependencies. Each get call forwards to newInstance
 * and so constructs a new saver, while create always returns the same factory, kept in a nested
 * holder class initialized on first use.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateMachineSaver_Factory implements Factory<StateMachineSaver> {
  @Override
  public StateMachineSaver get() {
    return newInstance();
  }

  public static StateMachineSaver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateMachineSaver newInstance() {
    return new StateMachineSaver();
  }

  private static final class InstanceHolder {
    static final StateMachineSaver_Factory INSTANCE = new StateMachineSaver_Factory();
  }
}
