/*
 * Supplies StoreCategoriesMapper, which needs no dependencies, through one shared factory.
 */
package com.selmetec.youla.store.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreCategoriesMapper_Factory implements Factory<StoreCategoriesMapper> {
  @Override
  public StoreCategoriesMapper get() {
    return newInstance();
  }

  /**
   * Returns the single holder instance rather than a new factory; get() still builds a new mapper
   * on each call.
   */
  public static StoreCategoriesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreCategoriesMapper newInstance() {
    return new StoreCategoriesMapper();
  }

  /**
   * Class initialization runs once, on the first create call, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final StoreCategoriesMapper_Factory INSTANCE = new StoreCategoriesMapper_Factory();
  }
}
