/*
 * Supplies ProductWidgetMapper objects for the data layer, each built with a ProductPriceMapper
 * from the presentation mapper package. The single provider is resolved on every get call and the
 * result goes through newInstance to the constructor, so this factory reuses no mapper.
 */
package com.selmetec.youla.product.island.data.mapper;

import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductWidgetMapper_Factory implements Factory<ProductWidgetMapper> {
  private final Provider<ProductPriceMapper> productPriceMapperProvider;

  private ProductWidgetMapper_Factory(Provider<ProductPriceMapper> productPriceMapperProvider) {
    this.productPriceMapperProvider = productPriceMapperProvider;
  }

  @Override
  public ProductWidgetMapper get() {
    return newInstance(productPriceMapperProvider.get());
  }

  public static ProductWidgetMapper_Factory create(
      Provider<ProductPriceMapper> productPriceMapperProvider) {
    return new ProductWidgetMapper_Factory(productPriceMapperProvider);
  }

  // Usable directly when a ProductPriceMapper is already at hand, bypassing the provider.
  public static ProductWidgetMapper newInstance(ProductPriceMapper productPriceMapper) {
    return new ProductWidgetMapper(productPriceMapper);
  }
}
