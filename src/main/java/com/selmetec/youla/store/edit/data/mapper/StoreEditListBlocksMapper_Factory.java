/*
 * Builds StoreEditListBlocksMapper from a ResourceProvider and a
 * StoreEditBlockTypeToAvailableBlockTypeMapper taken from Dagger providers. create() stores the
 * two providers, and each get() asks both for a value and passes the results to newInstance.
 * Dependencies are therefore resolved when an instance is requested, not when the factory is made.
 */
package com.selmetec.youla.store.edit.data.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.domain.mapper.StoreEditBlockTypeToAvailableBlockTypeMapper;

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
public final class StoreEditListBlocksMapper_Factory implements Factory<StoreEditListBlocksMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> blockTypeMapperProvider;

  private StoreEditListBlocksMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> blockTypeMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.blockTypeMapperProvider = blockTypeMapperProvider;
  }

  @Override
  public StoreEditListBlocksMapper get() {
    // The resource provider is called before the block type mapper provider, in the same order as
    // the constructor's parameters.
    return newInstance(resourceProvider.get(), blockTypeMapperProvider.get());
  }

  public static StoreEditListBlocksMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> blockTypeMapperProvider) {
    return new StoreEditListBlocksMapper_Factory(resourceProvider, blockTypeMapperProvider);
  }

  // Static entry point that skips the providers, for callers that already hold both dependencies.
  public static StoreEditListBlocksMapper newInstance(ResourceProvider resourceProvider,
      StoreEditBlockTypeToAvailableBlockTypeMapper blockTypeMapper) {
    return new StoreEditListBlocksMapper(resourceProvider, blockTypeMapper);
  }
}
