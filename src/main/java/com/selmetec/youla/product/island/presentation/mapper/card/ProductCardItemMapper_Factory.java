/*
 * Builds ProductCardItemMapper objects from two providers, one for the price mapper and one for
 * the favorite mapper. create stores the providers without resolving them. get resolves both on
 * each call, price mapper first, and passes them in that order to newInstance, which calls the
 * constructor. No instance is kept between calls.
 */
package com.selmetec.youla.product.island.presentation.mapper.card;

import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ProductCardItemMapper_Factory implements Factory<ProductCardItemMapper> {
  private final Provider<ProductPriceMapper> priceMapperProvider;

  private final Provider<ProductCardFavoriteMapper> favoriteMapperProvider;

  private ProductCardItemMapper_Factory(
      Provider<ProductPriceMapper> priceMapperProvider,
      Provider<ProductCardFavoriteMapper> favoriteMapperProvider) {
    this.priceMapperProvider = priceMapperProvider;
    this.favoriteMapperProvider = favoriteMapperProvider;
  }

  @Override
  public ProductCardItemMapper get() {
    return newInstance(priceMapperProvider.get(), favoriteMapperProvider.get());
  }

  public static ProductCardItemMapper_Factory create(
      Provider<ProductPriceMapper> priceMapperProvider,
      Provider<ProductCardFavoriteMapper> favoriteMapperProvider) {
    return new ProductCardItemMapper_Factory(priceMapperProvider, favoriteMapperProvider);
  }

  /**
   * Takes the built dependencies directly, so a caller that already holds them skips the
   * providers. The argument order must match the mapper's constructor, with the price mapper
   * before the favorite mapper.
   */
  public static ProductCardItemMapper newInstance(
      ProductPriceMapper priceMapper, ProductCardFavoriteMapper favoriteMapper) {
    return new ProductCardItemMapper(priceMapper, favoriteMapper);
  }
}
