/*
 * Hands out RBAdActionsMapperImpl objects through one shared factory; the mapper takes no
 * dependencies, so get() just constructs a new one each time.
 */
package com.selmetec.youla.adverts.impl.internal.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RBAdActionsMapperImpl_Factory implements Factory<RBAdActionsMapperImpl> {
  @Override
  public RBAdActionsMapperImpl get() {
    return newInstance();
  }

  public static RBAdActionsMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RBAdActionsMapperImpl newInstance() {
    return new RBAdActionsMapperImpl();
  }

  /**
   * The JVM initialises this holder on first use, so the shared factory is made once, lazily.
   */
  private static final class InstanceHolder {
    static final RBAdActionsMapperImpl_Factory INSTANCE = new RBAdActionsMapperImpl_Factory();
  }
}
