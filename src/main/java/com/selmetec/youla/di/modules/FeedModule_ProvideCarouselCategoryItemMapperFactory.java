/*
 * Produces a CarouselItemMapper by passing four inputs to FeedModule: a product tile mapper,
 * view-holder settings, a recommended-seller mapper and a resource provider. get() pulls each
 * input from its provider and delegates to the static provideCarouselCategoryItemMapper, which
 * rejects a null result. Nothing is cached, so each get() asks the module again.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.feed.mapper.CarouselItemMapper;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.feed.mapper.RecommendedSellerFromEntityMapper;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideCarouselCategoryItemMapperFactory implements Factory<CarouselItemMapper> {
  /**
   * The module instance is fixed at construction and is the only object that builds the mapper.
   */
  private final FeedModule module;

  /**
   * Each provider field is read only inside get(), never at construction, so the dependencies are
   * resolved lazily.
   */
  private final Provider<ProductTileFromEntityMapper> productTileFromEntityMapperProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<RecommendedSellerFromEntityMapper> recommendedSellerFromEntityMapperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Stores the module and the four providers without calling any of them; resolution waits until
   * get().
   */
  public FeedModule_ProvideCarouselCategoryItemMapperFactory(FeedModule module, Provider<ProductTileFromEntityMapper> productTileFromEntityMapperProvider, Provider<VhSettings> vhSettingsProvider, Provider<RecommendedSellerFromEntityMapper> recommendedSellerFromEntityMapperProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.productTileFromEntityMapperProvider = productTileFromEntityMapperProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.recommendedSellerFromEntityMapperProvider = recommendedSellerFromEntityMapperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CarouselItemMapper get() {
    // The argument order must match the module method's parameters: tile mapper, settings, seller
    // mapper, then resource provider.
    return provideCarouselCategoryItemMapper(module, productTileFromEntityMapperProvider.get(), vhSettingsProvider.get(), recommendedSellerFromEntityMapperProvider.get(), resourceProviderProvider.get());
  }

  /**
   * Static entry point that simply wraps the constructor with the same arguments in the same
   * order.
   */
  public static FeedModule_ProvideCarouselCategoryItemMapperFactory create(FeedModule module, Provider<ProductTileFromEntityMapper> productTileFromEntityMapperProvider, Provider<VhSettings> vhSettingsProvider, Provider<RecommendedSellerFromEntityMapper> recommendedSellerFromEntityMapperProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new FeedModule_ProvideCarouselCategoryItemMapperFactory(module, productTileFromEntityMapperProvider, vhSettingsProvider, recommendedSellerFromEntityMapperProvider, resourceProviderProvider);
  }

  public static CarouselItemMapper provideCarouselCategoryItemMapper(FeedModule instance,
      ProductTileFromEntityMapper productTileFromEntityMapper, VhSettings vhSettings,
      RecommendedSellerFromEntityMapper recommendedSellerFromEntityMapper,
      ResourceProvider resourceProvider) {
    // A null mapper from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideCarouselCategoryItemMapper(productTileFromEntityMapper, vhSettings, recommendedSellerFromEntityMapper, resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
