/*
 * Creates StoreEditFormBlockGalleryTextMapper, whose only dependency is a
 * StoreEditFormFieldToAdapterItemMapper. create() wraps the provider in a new factory, and get()
 * resolves it and passes the result to newInstance.
 */
package com.selmetec.youla.store.edit.gallery_text_block.domain.mapper;

import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreEditFormBlockGalleryTextMapper_Factory implements Factory<StoreEditFormBlockGalleryTextMapper> {
  private final Provider<StoreEditFormFieldToAdapterItemMapper> formFieldMapperProvider;

  private StoreEditFormBlockGalleryTextMapper_Factory(
      Provider<StoreEditFormFieldToAdapterItemMapper> formFieldMapperProvider) {
    this.formFieldMapperProvider = formFieldMapperProvider;
  }

  @Override
  public StoreEditFormBlockGalleryTextMapper get() {
    // The form field mapper is fetched on each get(), not when the factory is created. The
    // provider's own binding therefore decides whether successive gallery text mappers share one
    // form field mapper.
    return newInstance(formFieldMapperProvider.get());
  }

  public static StoreEditFormBlockGalleryTextMapper_Factory create(
      Provider<StoreEditFormFieldToAdapterItemMapper> formFieldMapperProvider) {
    return new StoreEditFormBlockGalleryTextMapper_Factory(formFieldMapperProvider);
  }

  public static StoreEditFormBlockGalleryTextMapper newInstance(
      StoreEditFormFieldToAdapterItemMapper formFieldMapper) {
    return new StoreEditFormBlockGalleryTextMapper(formFieldMapper);
  }
}
