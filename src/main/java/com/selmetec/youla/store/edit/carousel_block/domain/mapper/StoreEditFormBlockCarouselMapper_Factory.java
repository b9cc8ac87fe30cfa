/*
 * Builds StoreEditFormBlockCarouselMapper objects from a resource provider and a
 * field-to-adapter-item mapper. create() stores the two providers, get() resolves both in order
 * and hands them to newInstance(), which calls the mapper's constructor. The factory caches
 * nothing, so each get() results in a fresh mapper.
 */
package com.selmetec.youla.store.edit.carousel_block.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StoreEditFormBlockCarouselMapper_Factory implements Factory<StoreEditFormBlockCarouselMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoreEditFormFieldToAdapterItemMapper> fieldToAdapterItemMapperProvider;

  private StoreEditFormBlockCarouselMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<StoreEditFormFieldToAdapterItemMapper> fieldToAdapterItemMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.fieldToAdapterItemMapperProvider = fieldToAdapterItemMapperProvider;
  }

  /**
   * Both providers are queried on every call, so any change in what they return shows up in the
   * next mapper built.
   */
  @Override
  public StoreEditFormBlockCarouselMapper get() {
    return newInstance(resourceProvider.get(), fieldToAdapterItemMapperProvider.get());
  }

  public static StoreEditFormBlockCarouselMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<StoreEditFormFieldToAdapterItemMapper> fieldToAdapterItemMapperProvider) {
    return new StoreEditFormBlockCarouselMapper_Factory(resourceProvider, fieldToAdapterItemMapperProvider);
  }

  /**
   * Usable without providers when both dependencies are already in hand; the argument order
   * follows the mapper's constructor.
   */
  public static StoreEditFormBlockCarouselMapper newInstance(ResourceProvider resourceProvider,
      StoreEditFormFieldToAdapterItemMapper fieldToAdapterItemMapper) {
    return new StoreEditFormBlockCarouselMapper(resourceProvider, fieldToAdapterItemMapper);
  }
}
