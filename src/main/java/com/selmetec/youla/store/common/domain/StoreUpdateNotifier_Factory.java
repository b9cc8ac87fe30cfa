/*
 * Supplies StoreUpdateNotifier objects. The class carries Singleton scope metadata, yet get()
 * itself keeps no instance and builds a new notifier on every call, so sharing one notifier rests
 * on whoever wraps this factory.
 */
package com.selmetec.youla.store.common.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreUpdateNotifier_Factory implements Factory<StoreUpdateNotifier> {
  @Override
  public StoreUpdateNotifier get() {
    return newInstance();
  }

  public static StoreUpdateNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreUpdateNotifier newInstance() {
    return new StoreUpdateNotifier();
  }

  // Lazy holder: the single factory is created when create() is first called.
  private static final class InstanceHolder {
    private static final StoreUpdateNotifier_Factory INSTANCE = new StoreUpdateNotifier_Factory();
  }
}
