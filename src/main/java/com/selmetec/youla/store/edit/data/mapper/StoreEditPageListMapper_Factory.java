/*
 * Builds StoreEditPageListMapper from a ResourceProvider and the drag-and-drop page item mapper,
 * both pulled from providers held since create(). Unlike the no-argument factories, create() makes
 * a new factory on every call.
 */
package com.selmetec.youla.store.edit.data.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class StoreEditPageListMapper_Factory implements Factory<StoreEditPageListMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // This provider is called again on every get(). Whether page list mappers share one page item
  // mapper therefore depends on how this provider is bound.
  private final Provider<StorePageEntityToStoreEditDragAndDropPageItemMapper> pageItemMapperProvider;

  private StoreEditPageListMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<StorePageEntityToStoreEditDragAndDropPageItemMapper> pageItemMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.pageItemMapperProvider = pageItemMapperProvider;
  }

  @Override
  public StoreEditPageListMapper get() {
    return newInstance(resourceProvider.get(), pageItemMapperProvider.get());
  }

  public static StoreEditPageListMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<StorePageEntityToStoreEditDragAndDropPageItemMapper> pageItemMapperProvider) {
    return new StoreEditPageListMapper_Factory(resourceProvider, pageItemMapperProvider);
  }

  // Constructs the mapper directly from ready values; get() also goes through here.
  public static StoreEditPageListMapper newInstance(ResourceProvider resourceProvider,
      StorePageEntityToStoreEditDragAndDropPageItemMapper pageItemMapper) {
    return new StoreEditPageListMapper(resourceProvider, pageItemMapper);
  }
}
