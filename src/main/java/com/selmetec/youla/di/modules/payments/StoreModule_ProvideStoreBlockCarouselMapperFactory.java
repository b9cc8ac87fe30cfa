/*
 * Supplies an unqualified ProductTileFromFeedProductMapper by resolving
 * StoreProductItemMappersFactory and passing it to StoreModule.provideStoreBlockCarouselMapper.
 * The empty QualifierMetadata marks the binding as having no qualifier. The empty ScopeMetadata
 * means nothing is cached, so each get resolves the mappers factory and calls the module again.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.feed.mapper.ProductTileFromFeedProductMapper;
import com.selmetec.youla.store.di.StoreProductItemMappersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreModule_ProvideStoreBlockCarouselMapperFactory implements Factory<ProductTileFromFeedProductMapper> {
  private final StoreModule module;

  /**
   * Resolved lazily inside get, so the mappers factory is not requested when this factory is
   * created.
   */
  private final Provider<StoreProductItemMappersFactory> mappersFactoryProvider;

  public StoreModule_ProvideStoreBlockCarouselMapperFactory(StoreModule module,
      Provider<StoreProductItemMappersFactory> mappersFactoryProvider) {
    this.module = module;
    this.mappersFactoryProvider = mappersFactoryProvider;
  }

  @Override
  public ProductTileFromFeedProductMapper get() {
    return provideStoreBlockCarouselMapper(module, mappersFactoryProvider.get());
  }

  public static StoreModule_ProvideStoreBlockCarouselMapperFactory create(StoreModule module,
      Provider<StoreProductItemMappersFactory> mappersFactoryProvider) {
    return new StoreModule_ProvideStoreBlockCarouselMapperFactory(module, mappersFactoryProvider);
  }

  public static ProductTileFromFeedProductMapper provideStoreBlockCarouselMapper(
      StoreModule instance, StoreProductItemMappersFactory mappersFactory) {
    // NullPointerException is thrown if the module returns null for the mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreBlockCarouselMapper(mappersFactory));
  }
}
