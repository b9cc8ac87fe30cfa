/*
 * Builds a CarouselItemMapper on demand for Dagger by pulling a ProductTileFromEntityMapper,
 * VhSettings, a RecommendedSellerFromEntityMapper and a ResourceProvider from their providers and
 * handing them to FeedModule.provideCarouselItemMapper. The factory stores only the module and the
 * four providers. Each get() resolves the providers again and keeps no result, and a null from the
 * module becomes an exception instead of a return value.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.CarouselItemMapper;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.feed.mapper.RecommendedSellerFromEntityMapper;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideCarouselItemMapperFactory implements Factory<CarouselItemMapper> {
  private final FeedModule module;

  private final Provider<ProductTileFromEntityMapper> productTileMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<RecommendedSellerFromEntityMapper> recomendedSellerMapperProvider;

  /**
   * Despite the name, this is a javax Provider whose get() yields the ResourceProvider argument,
   * not the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public FeedModule_ProvideCarouselItemMapperFactory(FeedModule module,
      Provider<ProductTileFromEntityMapper> productTileMapperProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<RecommendedSellerFromEntityMapper> recomendedSellerMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.productTileMapperProvider = productTileMapperProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.recomendedSellerMapperProvider = recomendedSellerMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Java evaluates the four provider calls left to right, so they run in field order before the
   * module is invoked; if one throws, the later ones are not asked and no mapper is built.
   */
  @Override
  public CarouselItemMapper get() {
    // Preconditions.checkNotNull hands the mapper back unchanged, or throws NullPointerException
    // with the message below when the module returns null, so get() never returns null.
    return Preconditions.checkNotNull(
        module.provideCarouselItemMapper(
            productTileMapperProvider.get(),
            vhSettingsProvider.get(),
            recomendedSellerMapperProvider.get(),
            resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the providers are stored, not resolved, so nothing is built
   * until get().
   */
  public static FeedModule_ProvideCarouselItemMapperFactory create(FeedModule module,
      Provider<ProductTileFromEntityMapper> productTileMapperProvider,
      Provider<VhSettings> vhSettingsProvider,
      Provider<RecommendedSellerFromEntityMapper> recomendedSellerMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new FeedModule_ProvideCarouselItemMapperFactory(module, productTileMapperProvider, vhSettingsProvider, recomendedSellerMapperProvider, resourceProvider);
  }

  /**
   * Performs the same module call and null check as get() for callers that already hold the four
   * dependencies, bypassing the providers.
   */
  public static CarouselItemMapper provideCarouselItemMapper(FeedModule instance,
      ProductTileFromEntityMapper productTileMapper, VhSettings vhSettings,
      RecommendedSellerFromEntityMapper recommendedSellerMapper,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(
        instance.provideCarouselItemMapper(productTileMapper, vhSettings, recommendedSellerMapper, resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
