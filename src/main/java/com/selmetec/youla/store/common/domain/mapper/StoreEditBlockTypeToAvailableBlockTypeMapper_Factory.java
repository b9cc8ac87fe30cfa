/*
 * Supplies StoreEditBlockTypeToAvailableBlockTypeMapper through Dagger's Factory interface. The
 * mapper needs no dependencies, so create returns one shared factory, and each get builds a new
 * mapper via newInstance.
 */
package com.selmetec.youla.store.common.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditBlockTypeToAvailableBlockTypeMapper_Factory implements Factory<StoreEditBlockTypeToAvailableBlockTypeMapper> {
  @Override
  public StoreEditBlockTypeToAvailableBlockTypeMapper get() {
    return newInstance();
  }

  public static StoreEditBlockTypeToAvailableBlockTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditBlockTypeToAvailableBlockTypeMapper newInstance() {
    return new StoreEditBlockTypeToAvailableBlockTypeMapper();
  }

  /**
   * This holder class delays creating the single factory until create first reads INSTANCE. It
   * relies on JVM class initialization to run that setup only once.
   */
  private static final class InstanceHolder {
    private static final StoreEditBlockTypeToAvailableBlockTypeMapper_Factory INSTANCE = new StoreEditBlockTypeToAvailableBlockTypeMapper_Factory();
  }
}
