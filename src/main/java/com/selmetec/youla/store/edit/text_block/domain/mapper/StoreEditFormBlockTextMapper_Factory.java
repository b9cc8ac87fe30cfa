/*
 * Creates StoreEditFormBlockTextMapper for dependency injection, giving it a
 * StoreEditFormFieldToAdapterItemMapper. create keeps a provider for that dependency. Each get
 * resolves it and hands it to newInstance, which calls the text mapper constructor, so every get
 * returns a new mapper.
 */
package com.selmetec.youla.store.edit.text_block.domain.mapper;

import com.selmetec.youla.store.common.presentation.mapper.StoreEditFormFieldToAdapterItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreEditFormBlockTextMapper_Factory implements Factory<StoreEditFormBlockTextMapper> {
  private final Provider<StoreEditFormFieldToAdapterItemMapper> mapperProvider;

  private StoreEditFormBlockTextMapper_Factory(Provider<StoreEditFormFieldToAdapterItemMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StoreEditFormBlockTextMapper get() {
    // The inner mapper comes from the provider on each call, so whether text mappers share it
    // depends on that binding's scope.
    return newInstance(mapperProvider.get());
  }

  public static StoreEditFormBlockTextMapper_Factory create(
      Provider<StoreEditFormFieldToAdapterItemMapper> mapperProvider) {
    return new StoreEditFormBlockTextMapper_Factory(mapperProvider);
  }

  public static StoreEditFormBlockTextMapper newInstance(
      StoreEditFormFieldToAdapterItemMapper mapper) {
    return new StoreEditFormBlockTextMapper(mapper);
  }
}
