/*
 * Dagger factory for StorePremoderateParamsMapper, which has no dependencies, so get and
 * newInstance both construct a new mapper on every call.
 */
package com.selmetec.youla.store.data.mapper;

import dagger.internal.Factory;

public final class StorePremoderateParamsMapper_Factory implements Factory<StorePremoderateParamsMapper> {
  @Override
  public StorePremoderateParamsMapper get() {
    return newInstance();
  }

  public static StorePremoderateParamsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorePremoderateParamsMapper newInstance() {
    return new StorePremoderateParamsMapper();
  }

  /**
   * The JVM initialises this holder class on the first call to create, so the single shared
   * factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final StorePremoderateParamsMapper_Factory INSTANCE = new StorePremoderateParamsMapper_Factory();
  }
}
