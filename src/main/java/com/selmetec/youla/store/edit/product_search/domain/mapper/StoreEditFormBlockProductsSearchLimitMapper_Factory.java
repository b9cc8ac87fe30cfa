/*
 * Dagger factory for StoreEditFormBlockProductsSearchLimitMapper, which needs no dependencies.
 * Because of that, one shared factory object serves every create() call.
 */
package com.selmetec.youla.store.edit.product_search.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditFormBlockProductsSearchLimitMapper_Factory implements Factory<StoreEditFormBlockProductsSearchLimitMapper> {
  @Override
  public StoreEditFormBlockProductsSearchLimitMapper get() {
    // Each call still returns a new mapper; only the factory object is shared.
    return newInstance();
  }

  public static StoreEditFormBlockProductsSearchLimitMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditFormBlockProductsSearchLimitMapper newInstance() {
    return new StoreEditFormBlockProductsSearchLimitMapper();
  }

  /**
   * Holder idiom: INSTANCE is created once, when this class is first initialized, which happens on
   * the first create() call.
   */
  private static final class InstanceHolder {
    private static final StoreEditFormBlockProductsSearchLimitMapper_Factory INSTANCE = new StoreEditFormBlockProductsSearchLimitMapper_Factory();
  }
}
