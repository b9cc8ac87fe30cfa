/*
 * Builds ProductCardListMapper objects from a provider of ProductCardItemMapper. get resolves the
 * item mapper provider on every call and passes the result to newInstance, so each list mapper
 * receives whatever the provider returns at that moment. create only wraps the provider.
 */
package com.selmetec.youla.product.island.presentation.mapper.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ProductCardListMapper_Factory implements Factory<ProductCardListMapper> {
  private final Provider<ProductCardItemMapper> itemMapperProvider;

  private ProductCardListMapper_Factory(Provider<ProductCardItemMapper> itemMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public ProductCardListMapper get() {
    return newInstance(itemMapperProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static ProductCardListMapper_Factory create(
      Provider<ProductCardItemMapper> itemMapperProvider) {
    return new ProductCardListMapper_Factory(itemMapperProvider);
  }

  public static ProductCardListMapper newInstance(ProductCardItemMapper itemMapper) {
    return new ProductCardListMapper(itemMapper);
  }
}
