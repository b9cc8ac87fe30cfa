/*
 * Supplies StoreImageLoadInteractor objects, which take no dependencies: create() returns one
 * shared factory, and each get() returns a new interactor from newInstance.
 */
package com.selmetec.youla.store.common.domain.interactor;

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
public final class StoreImageLoadInteractor_Factory implements Factory<StoreImageLoadInteractor> {
  @Override
  public StoreImageLoadInteractor get() {
    return newInstance();
  }

  public static StoreImageLoadInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreImageLoadInteractor newInstance() {
    return new StoreImageLoadInteractor();
  }

  // Initialized only when create() first reads INSTANCE, so the factory is built lazily and
  // exactly once.
  private static final class InstanceHolder {
    private static final StoreImageLoadInteractor_Factory INSTANCE = new StoreImageLoadInteractor_Factory();
  }
}
