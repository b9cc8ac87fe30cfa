/*
 * Builds BuildVersionProviderImpl objects, which need no dependencies, so get just calls the
 * no-argument constructor and returns a new object each time.
 */
package com.selmetec.youla.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuildVersionProviderImpl_Factory implements Factory<BuildVersionProviderImpl> {
  @Override
  public BuildVersionProviderImpl get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory object held in InstanceHolder.
   */
  public static BuildVersionProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildVersionProviderImpl newInstance() {
    return new BuildVersionProviderImpl();
  }

  /**
   * The JVM initializes this holder once, on first access, so the shared factory is created lazily
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final BuildVersionProviderImpl_Factory INSTANCE = new BuildVersionProviderImpl_Factory();
  }
}
