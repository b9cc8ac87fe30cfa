/*
 * Supplies ProductSectionMapper objects, each built around a ProductBlockMapper resolved from the
 * stored provider when get runs. create stores the provider, and newInstance is the only place
 * that calls the constructor.
 */
package com.selmetec.youla.product.island.data.mapper;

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
public final class ProductSectionMapper_Factory implements Factory<ProductSectionMapper> {
  private final Provider<ProductBlockMapper> productBlockMapperProvider;

  private ProductSectionMapper_Factory(Provider<ProductBlockMapper> productBlockMapperProvider) {
    this.productBlockMapperProvider = productBlockMapperProvider;
  }

  @Override
  public ProductSectionMapper get() {
    // Returns a new section mapper per call. The block mapper it receives is whatever the provider
    // returns at that moment.
    return newInstance(productBlockMapperProvider.get());
  }

  public static ProductSectionMapper_Factory create(
      Provider<ProductBlockMapper> productBlockMapperProvider) {
    return new ProductSectionMapper_Factory(productBlockMapperProvider);
  }

  public static ProductSectionMapper newInstance(ProductBlockMapper productBlockMapper) {
    return new ProductSectionMapper(productBlockMapper);
  }
}
