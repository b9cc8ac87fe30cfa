/*
 * Supplies StoreRequestMapper objects for Dagger. The mapper has no dependencies, so create hands
 * out one shared factory kept in InstanceHolder.
 */
package com.selmetec.youla.store.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreRequestMapper_Factory implements Factory<StoreRequestMapper> {
  @Override
  public StoreRequestMapper get() {
    // A new mapper is constructed on every call; only the factory is shared, not the mapper.
    return newInstance();
  }

  public static StoreRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreRequestMapper newInstance() {
    return new StoreRequestMapper();
  }

  private static final class InstanceHolder {
    static final StoreRequestMapper_Factory INSTANCE = new StoreRequestMapper_Factory();
  }
}
