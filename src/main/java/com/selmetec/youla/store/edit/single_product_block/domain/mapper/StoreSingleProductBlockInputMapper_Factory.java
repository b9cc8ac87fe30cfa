/*
 * Supplies StoreSingleProductBlockInputMapper, whose constructor takes no arguments. The factory
 * object itself is shared: create returns the one instance held by InstanceHolder, which the JVM
 * builds on first access. get still creates a new mapper on every call.
 */
package com.selmetec.youla.store.edit.single_product_block.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreSingleProductBlockInputMapper_Factory implements Factory<StoreSingleProductBlockInputMapper> {
  @Override
  public StoreSingleProductBlockInputMapper get() {
    return newInstance();
  }

  public static StoreSingleProductBlockInputMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreSingleProductBlockInputMapper newInstance() {
    return new StoreSingleProductBlockInputMapper();
  }

  private static final class InstanceHolder {
    private static final StoreSingleProductBlockInputMapper_Factory INSTANCE = new StoreSingleProductBlockInputMapper_Factory();
  }
}
