/*
 * Supplies StorePageCache objects, which need no dependencies. Its scope annotation names
 * StoreScope; get() calls newInstance and thus yields a new cache each time, and create returns a
 * single shared factory.
 */
package com.selmetec.youla.store.data.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
@QualifierMetadata
@DaggerGenerated
public final class StorePageCache_Factory implements Factory<StorePageCache> {
  @Override
  public StorePageCache get() {
    return newInstance();
  }

  public static StorePageCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorePageCache newInstance() {
    return new StorePageCache();
  }

  /**
   * Lazily initialized once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final StorePageCache_Factory INSTANCE = new StorePageCache_Factory();
  }
}
