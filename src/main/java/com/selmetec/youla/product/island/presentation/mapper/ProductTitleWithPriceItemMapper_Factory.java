/*
 * Supplies ProductTitleWithPriceItemMapper instances that depend on a ProductPriceMapper, the same
 * type the price mapper factory in this package builds; each get resolves that dependency and
 * passes it to newInstance.
 */
package com.selmetec.youla.product.island.presentation.mapper;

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
public final class ProductTitleWithPriceItemMapper_Factory implements Factory<ProductTitleWithPriceItemMapper> {
  // If this provider is a ProductPriceMapper_Factory, every get here also builds a new price
  // mapper and, through it, fetches a CostFormatter.
  private final Provider<ProductPriceMapper> priceMapperProvider;

  private ProductTitleWithPriceItemMapper_Factory(Provider<ProductPriceMapper> priceMapperProvider) {
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public ProductTitleWithPriceItemMapper get() {
    return newInstance(priceMapperProvider.get());
  }

  // Wraps the provider without calling it, so no price mapper exists until get.
  public static ProductTitleWithPriceItemMapper_Factory create(
      Provider<ProductPriceMapper> priceMapperProvider) {
    return new ProductTitleWithPriceItemMapper_Factory(priceMapperProvider);
  }

  public static ProductTitleWithPriceItemMapper newInstance(ProductPriceMapper priceMapper) {
    return new ProductTitleWithPriceItemMapper(priceMapper);
  }
}
