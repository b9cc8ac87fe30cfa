/*
 * Builds StoreEditProductEntityToSelectedProductItemMapper objects from one provider of
 * StoreProductItemMappersFactory. create stores the provider, and get() reads it once per call and
 * passes the result to newInstance, which calls the mapper's constructor. No mapper is kept, so
 * each get() yields a new one.
 */
package com.selmetec.youla.store.edit.product_select.domain.mapper;

import com.selmetec.youla.store.di.StoreProductItemMappersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditProductEntityToSelectedProductItemMapper_Factory implements Factory<StoreEditProductEntityToSelectedProductItemMapper> {
  private final Provider<StoreProductItemMappersFactory> storeProductItemMappersFactoryProvider;

  private StoreEditProductEntityToSelectedProductItemMapper_Factory(
      Provider<StoreProductItemMappersFactory> storeProductItemMappersFactoryProvider) {
    this.storeProductItemMappersFactoryProvider = storeProductItemMappersFactoryProvider;
  }

  @Override
  public StoreEditProductEntityToSelectedProductItemMapper get() {
    // The provider is asked again on every call, so a provider that hands out new objects gives
    // each mapper its own StoreProductItemMappersFactory.
    return newInstance(storeProductItemMappersFactoryProvider.get());
  }

  public static StoreEditProductEntityToSelectedProductItemMapper_Factory create(
      Provider<StoreProductItemMappersFactory> storeProductItemMappersFactoryProvider) {
    return new StoreEditProductEntityToSelectedProductItemMapper_Factory(storeProductItemMappersFactoryProvider);
  }

  /**
   * Lets callers that already hold the mappers factory build the mapper directly.
   */
  public static StoreEditProductEntityToSelectedProductItemMapper newInstance(
      StoreProductItemMappersFactory storeProductItemMappersFactory) {
    return new StoreEditProductEntityToSelectedProductItemMapper(storeProductItemMappersFactory);
  }
}
