/*
 * Supplies SystemTimeProviderImpl objects, which take no constructor arguments. create always
 * returns one shared factory, and get() makes a new time provider on each call.
 */
package com.selmetec.youla.core.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemTimeProviderImpl_Factory implements Factory<SystemTimeProviderImpl> {
  @Override
  public SystemTimeProviderImpl get() {
    return newInstance();
  }

  public static SystemTimeProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemTimeProviderImpl newInstance() {
    return new SystemTimeProviderImpl();
  }

  // Lazily creates the shared factory instance.
  private static final class InstanceHolder {
    /**
     * Built on the holder class's first use, which the JVM runs only once even when create is
     * called concurrently.
     */
    static final SystemTimeProviderImpl_Factory INSTANCE = new SystemTimeProviderImpl_Factory();
  }
}
