/*
 * Supplies StoreGalleryTextInputMapper objects through a single shared factory, since the mapper
 * has no constructor arguments; each get() returns a newly constructed mapper.
 */
package com.selmetec.youla.store.edit.gallery_text_block.domain.mapper;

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
public final class StoreGalleryTextInputMapper_Factory implements Factory<StoreGalleryTextInputMapper> {
  @Override
  public StoreGalleryTextInputMapper get() {
    return newInstance();
  }

  public static StoreGalleryTextInputMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreGalleryTextInputMapper newInstance() {
    return new StoreGalleryTextInputMapper();
  }

  // Initialized on first access from create(), giving one factory instance for the whole process.
  private static final class InstanceHolder {
    static final StoreGalleryTextInputMapper_Factory INSTANCE = new StoreGalleryTextInputMapper_Factory();
  }
}
