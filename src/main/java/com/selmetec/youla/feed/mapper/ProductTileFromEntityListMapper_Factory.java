/*
 * Dagger factory that builds a ProductTileFromEntityListMapper around a single
 * ProductTileFromEntityMapper. The factory keeps only the provider. The element mapper is fetched
 * from it each time get runs, then handed to newInstance.
 */
package com.selmetec.youla.feed.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTileFromEntityListMapper_Factory implements Factory<ProductTileFromEntityListMapper> {
  private final Provider<ProductTileFromEntityMapper> productMapperProvider;

  public ProductTileFromEntityListMapper_Factory(
      Provider<ProductTileFromEntityMapper> productMapperProvider) {
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public ProductTileFromEntityListMapper get() {
    // Every get asks the provider again, so whether list mappers share one element mapper depends
    // on how that provider is scoped.
    return newInstance(productMapperProvider.get());
  }

  public static ProductTileFromEntityListMapper_Factory create(
      Provider<ProductTileFromEntityMapper> productMapperProvider) {
    return new ProductTileFromEntityListMapper_Factory(productMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold an element mapper and don't use a
   * provider.
   */
  public static ProductTileFromEntityListMapper newInstance(
      ProductTileFromEntityMapper productMapper) {
    return new ProductTileFromEntityListMapper(productMapper);
  }
}
