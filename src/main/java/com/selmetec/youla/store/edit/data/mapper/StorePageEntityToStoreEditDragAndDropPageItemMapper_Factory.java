/*
 * Hands out StorePageEntityToStoreEditDragAndDropPageItemMapper instances. With nothing to inject,
 * create() returns one shared factory, and get() calls the no-argument constructor each time, so
 * nothing is cached here.
 */
package com.selmetec.youla.store.edit.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorePageEntityToStoreEditDragAndDropPageItemMapper_Factory implements Factory<StorePageEntityToStoreEditDragAndDropPageItemMapper> {
  @Override
  public StorePageEntityToStoreEditDragAndDropPageItemMapper get() {
    return newInstance();
  }

  public static StorePageEntityToStoreEditDragAndDropPageItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorePageEntityToStoreEditDragAndDropPageItemMapper newInstance() {
    return new StorePageEntityToStoreEditDragAndDropPageItemMapper();
  }

  // Lazily created singleton holder: the factory is built on the first create() call and reused by
  // every later one.
  private static final class InstanceHolder {
    static final StorePageEntityToStoreEditDragAndDropPageItemMapper_Factory INSTANCE = new StorePageEntityToStoreEditDragAndDropPageItemMapper_Factory();
  }
}
