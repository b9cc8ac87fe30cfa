/*
 * Supplies StoreBlockWarningToStoreFieldWarningEntityMapper objects for Dagger. The mapper has no
 * dependencies, so the factory needs no providers, and get builds a new mapper on every call.
 */
package com.selmetec.youla.store.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreBlockWarningToStoreFieldWarningEntityMapper_Factory implements Factory<StoreBlockWarningToStoreFieldWarningEntityMapper> {
  @Override
  public StoreBlockWarningToStoreFieldWarningEntityMapper get() {
    return newInstance();
  }

  public static StoreBlockWarningToStoreFieldWarningEntityMapper_Factory create() {
    // Returns one shared factory held in InstanceHolder. The JVM initializes that nested class
    // once, on first access, so the factory is created lazily and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static StoreBlockWarningToStoreFieldWarningEntityMapper newInstance() {
    return new StoreBlockWarningToStoreFieldWarningEntityMapper();
  }

  private static final class InstanceHolder {
    static final StoreBlockWarningToStoreFieldWarningEntityMapper_Factory INSTANCE = new StoreBlockWarningToStoreFieldWarningEntityMapper_Factory();
  }
}
