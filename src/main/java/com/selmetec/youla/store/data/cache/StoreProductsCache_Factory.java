/*
 * Supplies StoreProductsCache objects with no dependencies. No scope is named here; every get()
 * returns a new cache, and create always returns the same factory.
 */
package com.selmetec.youla.store.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreProductsCache_Factory implements Factory<StoreProductsCache> {
  @Override
  public StoreProductsCache get() {
    return newInstance();
  }

  public static StoreProductsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreProductsCache newInstance() {
    return new StoreProductsCache();
  }

  /**
   * Created when create() first accesses the holder class.
   */
  private static final class InstanceHolder {
    private static final StoreProductsCache_Factory INSTANCE = new StoreProductsCache_Factory();
  }
}
