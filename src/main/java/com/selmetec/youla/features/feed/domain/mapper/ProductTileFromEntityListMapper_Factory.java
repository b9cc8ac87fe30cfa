/*
 * Dagger factory that wraps a ProductTileFromEntityMapper in a new ProductTileFromEntityListMapper
 * on each get(). Its qualifier metadata records the Carousel qualifier, which is the only
 * qualifier among the factories here. create() returns a new factory per call, and no scope or
 * caching applies.
 */
package com.selmetec.youla.features.feed.domain.mapper;

import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Carousel")
@DaggerGenerated
public final class ProductTileFromEntityListMapper_Factory implements Factory<ProductTileFromEntityListMapper> {
  private final Provider<ProductTileFromEntityMapper> productTileFromEntityMapperProvider;

  private ProductTileFromEntityListMapper_Factory(
      Provider<ProductTileFromEntityMapper> productTileFromEntityMapperProvider) {
    this.productTileFromEntityMapperProvider = productTileFromEntityMapperProvider;
  }

  @Override
  public ProductTileFromEntityListMapper get() {
    // The element mapper is resolved on every get(), so each list mapper holds whatever instance
    // the provider returns at that moment.
    return newInstance(productTileFromEntityMapperProvider.get());
  }

  public static ProductTileFromEntityListMapper_Factory create(
      Provider<ProductTileFromEntityMapper> productTileFromEntityMapperProvider) {
    return new ProductTileFromEntityListMapper_Factory(productTileFromEntityMapperProvider);
  }

  public static ProductTileFromEntityListMapper newInstance(
      ProductTileFromEntityMapper productTileFromEntityMapper) {
    // Usable directly with an element mapper the caller already has, bypassing the provider.
    return new ProductTileFromEntityListMapper(productTileFromEntityMapper);
  }
}
