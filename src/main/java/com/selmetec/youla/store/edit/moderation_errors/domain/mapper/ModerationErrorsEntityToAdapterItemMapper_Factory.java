/*
 * Supplies ModerationErrorsEntityToAdapterItemMapper objects. create wraps a resource provider and
 * a block type mapper provider. Each get asks both providers for a value and passes the pair to
 * newInstance, which calls the mapper constructor. Nothing is kept between calls, so each get
 * builds a new mapper object.
 */
package com.selmetec.youla.store.edit.moderation_errors.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.domain.mapper.StoreEditBlockTypeToAvailableBlockTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ModerationErrorsEntityToAdapterItemMapper_Factory implements Factory<ModerationErrorsEntityToAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> blockTypeMapperProvider;

  private ModerationErrorsEntityToAdapterItemMapper_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> blockTypeMapperProvider) {this.resourceProvider = resourceProvider;
    this.blockTypeMapperProvider = blockTypeMapperProvider;}

  @Override
  public ModerationErrorsEntityToAdapterItemMapper get() {
    // The resource provider is asked first and the block type mapper second. Any side effects of
    // those two bindings run in that order.
    return newInstance(resourceProvider.get(), blockTypeMapperProvider.get());
  }

  public static ModerationErrorsEntityToAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> blockTypeMapperProvider) {
    return new ModerationErrorsEntityToAdapterItemMapper_Factory(resourceProvider, blockTypeMapperProvider);
  }

  /**
   * The second parameter receives an already resolved block type mapper, not a Provider, and is
   * passed straight to the constructor.
   */
  public static ModerationErrorsEntityToAdapterItemMapper newInstance(
      ResourceProvider resourceProvider,
      StoreEditBlockTypeToAvailableBlockTypeMapper blockTypeMapperProvider) {
    return new ModerationErrorsEntityToAdapterItemMapper(resourceProvider, blockTypeMapperProvider);
  }
}
