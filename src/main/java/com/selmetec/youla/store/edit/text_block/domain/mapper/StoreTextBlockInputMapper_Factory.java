/*
 * Supplies StoreTextBlockInputMapper, which needs no dependencies. create always returns the one
 * factory held in InstanceHolder, which the JVM builds on first access. get and newInstance
 * construct a fresh mapper on each call.
 */
package com.selmetec.youla.store.edit.text_block.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreTextBlockInputMapper_Factory implements Factory<StoreTextBlockInputMapper> {
  @Override
  public StoreTextBlockInputMapper get() {
    return newInstance();
  }

  public static StoreTextBlockInputMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreTextBlockInputMapper newInstance() {
    return new StoreTextBlockInputMapper();
  }

  private static final class InstanceHolder {
    private static final StoreTextBlockInputMapper_Factory INSTANCE = new StoreTextBlockInputMapper_Factory();
  }
}
