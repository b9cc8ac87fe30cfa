/*
 * Supplies RBAdActionsMapper objects to the injector without needing any dependencies. The create
 * method hands out one shared factory object, while get builds a new mapper on each call.
 */
package com.selmetec.youla.nativead.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RBAdActionsMapper_Factory implements Factory<RBAdActionsMapper> {
  @Override
  public RBAdActionsMapper get() {
    // No scope is recorded on this class, so nothing is cached here and every get returns a
    // distinct mapper.
    return newInstance();
  }

  public static RBAdActionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RBAdActionsMapper newInstance() {
    return new RBAdActionsMapper();
  }

  // The holder class creates the shared factory once, when create first touches it, using JVM
  // class initialization.
  private static final class InstanceHolder {
    private static final RBAdActionsMapper_Factory INSTANCE = new RBAdActionsMapper_Factory();
  }
}
