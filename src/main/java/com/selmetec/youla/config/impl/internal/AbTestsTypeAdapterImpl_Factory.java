/*
 * Supplies AbTestsTypeAdapterImpl objects, which need no dependencies. A single stateless factory
 * object is shared, while each get() still builds a new adapter.
 */
package com.selmetec.youla.config.impl.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AbTestsTypeAdapterImpl_Factory implements Factory<AbTestsTypeAdapterImpl> {
  @Override
  public AbTestsTypeAdapterImpl get() {
    return newInstance();
  }

  public static AbTestsTypeAdapterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AbTestsTypeAdapterImpl newInstance() {
    return new AbTestsTypeAdapterImpl();
  }

  /**
   * The JVM initializes this holder once, at the first create() call, so all callers get the same
   * factory.
   */
  private static final class InstanceHolder {
    static final AbTestsTypeAdapterImpl_Factory INSTANCE = new AbTestsTypeAdapterImpl_Factory();
  }
}
