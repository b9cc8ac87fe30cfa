/*
 * Builds StoreEditSingleBlockProductEntityToSelectedItemMapper objects for dependency injection.
 * The static create method stores a provider of StoreProductItemMappersFactory. Each get call
 * pulls a factory from that provider and passes it to newInstance, which calls the mapper
 * constructor. Nothing is cached here, so every get yields a new mapper.
 */
package com.selmetec.youla.store.edit.single_product_block.domain.mapper;

import com.selmetec.youla.store.di.StoreProductItemMappersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreEditSingleBlockProductEntityToSelectedItemMapper_Factory implements Factory<StoreEditSingleBlockProductEntityToSelectedItemMapper> {
  private final Provider<StoreProductItemMappersFactory> mappersFactoryProvider;

  private StoreEditSingleBlockProductEntityToSelectedItemMapper_Factory(
      Provider<StoreProductItemMappersFactory> mappersFactoryProvider) {
    this.mappersFactoryProvider = mappersFactoryProvider;
  }

  @Override
  public StoreEditSingleBlockProductEntityToSelectedItemMapper get() {
    // The provider is queried on every call, so the mapper receives whatever
    // StoreProductItemMappersFactory the binding returns at that moment.
    return newInstance(mappersFactoryProvider.get());
  }

  public static StoreEditSingleBlockProductEntityToSelectedItemMapper_Factory create(
      Provider<StoreProductItemMappersFactory> mappersFactoryProvider) {
    return new StoreEditSingleBlockProductEntityToSelectedItemMapper_Factory(mappersFactoryProvider);
  }

  public static StoreEditSingleBlockProductEntityToSelectedItemMapper newInstance(
      StoreProductItemMappersFactory mappersFactory) {
    return new StoreEditSingleBlockProductEntityToSelectedItemMapper(mappersFactory);
  }
}
