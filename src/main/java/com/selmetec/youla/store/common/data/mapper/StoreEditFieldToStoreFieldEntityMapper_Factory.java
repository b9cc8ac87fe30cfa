/*
 * Supplies StoreEditFieldToStoreFieldEntityMapper objects through Dagger's Factory contract. The
 * mapper takes no dependencies, so one shared factory object serves every caller, and each get()
 * call builds a fresh mapper through newInstance.
 */
package com.selmetec.youla.store.common.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreEditFieldToStoreFieldEntityMapper_Factory implements Factory<StoreEditFieldToStoreFieldEntityMapper> {
  @Override
  public StoreEditFieldToStoreFieldEntityMapper get() {
    return newInstance();
  }

  public static StoreEditFieldToStoreFieldEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditFieldToStoreFieldEntityMapper newInstance() {
    return new StoreEditFieldToStoreFieldEntityMapper();
  }

  // Holder class is loaded only when create() first reads INSTANCE, so the factory is built lazily
  // and once, with JVM class initialization guarding concurrent first access.
  private static final class InstanceHolder {
    private static final StoreEditFieldToStoreFieldEntityMapper_Factory INSTANCE = new StoreEditFieldToStoreFieldEntityMapper_Factory();
  }
}
