/*
 * Builds the product tile mapper for the store block carousel by asking StoreModule.INSTANCE to
 * derive it from a StoreProductItemMappersFactory. The single provider is resolved on each get()
 * and the plain value is passed on. Nothing is cached, so every call gets whatever the module
 * returns at that moment, and that result must not be null.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.feed.product.ProductTileFromFeedProductMapper;
import com.selmetec.youla.store.di.StoreProductItemMappersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreModule_ProvideStoreBlockCarouselMapperFactory implements Factory<ProductTileFromFeedProductMapper> {
  private final Provider<StoreProductItemMappersFactory> mappersFactoryProvider;

  private StoreModule_ProvideStoreBlockCarouselMapperFactory(
      Provider<StoreProductItemMappersFactory> mappersFactoryProvider) {
    this.mappersFactoryProvider = mappersFactoryProvider;
  }

  @Override
  public ProductTileFromFeedProductMapper get() {
    return provideStoreBlockCarouselMapper(mappersFactoryProvider.get());
  }

  public static StoreModule_ProvideStoreBlockCarouselMapperFactory create(
      Provider<StoreProductItemMappersFactory> mappersFactoryProvider) {
    return new StoreModule_ProvideStoreBlockCarouselMapperFactory(mappersFactoryProvider);
  }

  /**
   * Usable without a container; throws NullPointerException if the module returns null.
   */
  public static ProductTileFromFeedProductMapper provideStoreBlockCarouselMapper(
      StoreProductItemMappersFactory mappersFactory) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideStoreBlockCarouselMapper(mappersFactory));
  }
}
