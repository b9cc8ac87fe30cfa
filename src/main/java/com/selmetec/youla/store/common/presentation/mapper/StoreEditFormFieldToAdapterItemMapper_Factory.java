/*
 * Supplies StoreEditFormFieldToAdapterItemMapper objects with no dependencies. A single factory
 * object, kept in a lazily initialized holder, is returned by every create() call, and each get()
 * on it constructs a new mapper.
 */
package com.selmetec.youla.store.common.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditFormFieldToAdapterItemMapper_Factory implements Factory<StoreEditFormFieldToAdapterItemMapper> {
  @Override
  public StoreEditFormFieldToAdapterItemMapper get() {
    return newInstance();
  }

  public static StoreEditFormFieldToAdapterItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEditFormFieldToAdapterItemMapper newInstance() {
    return new StoreEditFormFieldToAdapterItemMapper();
  }

  /**
   * Initialized on first use, so the shared factory exists only after create() has been called
   * once.
   */
  private static final class InstanceHolder {
    private static final StoreEditFormFieldToAdapterItemMapper_Factory INSTANCE = new StoreEditFormFieldToAdapterItemMapper_Factory();
  }
}
