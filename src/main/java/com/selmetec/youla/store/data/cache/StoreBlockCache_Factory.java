/*
 * Supplies StoreBlockCache objects, which need no dependencies. The scope annotation names
 * StoreScope, yet get() itself still builds a new cache through newInstance on every call; the one
 * shared factory comes from a lazily initialized holder.
 */
package com.selmetec.youla.store.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
@QualifierMetadata
@DaggerGenerated
public final class StoreBlockCache_Factory implements Factory<StoreBlockCache> {
  @Override
  public StoreBlockCache get() {
    return newInstance();
  }

  public static StoreBlockCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreBlockCache newInstance() {
    return new StoreBlockCache();
  }

  /**
   * Holds the one factory object that every create() call returns.
   */
  private static final class InstanceHolder {
    private static final StoreBlockCache_Factory INSTANCE = new StoreBlockCache_Factory();
  }
}
