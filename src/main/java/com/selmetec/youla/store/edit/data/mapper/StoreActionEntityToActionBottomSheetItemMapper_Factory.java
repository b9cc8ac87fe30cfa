/*
 * Supplies StoreActionEntityToActionBottomSheetItemMapper instances to the dependency graph. The
 * mapper takes no dependencies, so one shared factory serves every caller, and each get() builds a
 * fresh mapper.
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
public final class StoreActionEntityToActionBottomSheetItemMapper_Factory implements Factory<StoreActionEntityToActionBottomSheetItemMapper> {
  @Override
  public StoreActionEntityToActionBottomSheetItemMapper get() {
    return newInstance();
  }

  public static StoreActionEntityToActionBottomSheetItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreActionEntityToActionBottomSheetItemMapper newInstance() {
    return new StoreActionEntityToActionBottomSheetItemMapper();
  }

  // The holder class puts off creating the shared factory until create() first touches it. JVM
  // class initialization makes that creation happen only once.
  private static final class InstanceHolder {
    static final StoreActionEntityToActionBottomSheetItemMapper_Factory INSTANCE = new StoreActionEntityToActionBottomSheetItemMapper_Factory();
  }
}
