/*
 * Supplies StoreBlockProductsCache objects without dependencies. Unlike the page and block caches,
 * its scope annotation names no scope; every get() returns a new cache, while create returns the
 * same factory each time.
 */
package com.selmetec.youla.store.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreBlockProductsCache_Factory implements Factory<StoreBlockProductsCache> {
  @Override
  public StoreBlockProductsCache get() {
    return newInstance();
  }

  public static StoreBlockProductsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreBlockProductsCache newInstance() {
    return new StoreBlockProductsCache();
  }

  /**
   * Built once, when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final StoreBlockProductsCache_Factory INSTANCE = new StoreBlockProductsCache_Factory();
  }
}
