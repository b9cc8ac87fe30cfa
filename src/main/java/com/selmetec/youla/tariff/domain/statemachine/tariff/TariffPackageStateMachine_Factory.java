/*
 * Supplies TariffPackageStateMachine instances with no dependencies. get delegates to newInstance,
 * so every call builds a new machine. create returns one factory shared through the InstanceHolder
 * class, which the JVM initializes the first time create reads it.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffPackageStateMachine_Factory implements Factory<TariffPackageStateMachine> {
  @Override
  public TariffPackageStateMachine get() {
    return newInstance();
  }

  public static TariffPackageStateMachine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TariffPackageStateMachine newInstance() {
    return new TariffPackageStateMachine();
  }

  private static final class InstanceHolder {
    static final TariffPackageStateMachine_Factory INSTANCE = new TariffPackageStateMachine_Factory();
  }
}
