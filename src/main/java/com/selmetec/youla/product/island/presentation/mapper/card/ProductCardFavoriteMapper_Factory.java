/*
 * Builds ProductCardFavoriteMapper objects for Dagger from a Formatter provider. create wraps the
 * provider, and get resolves it and hands the Formatter to newInstance, which calls the mapper's
 * constructor. Nothing is cached, so each get call yields a new mapper.
 */
package com.selmetec.youla.product.island.presentation.mapper.card;

import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ProductCardFavoriteMapper_Factory implements Factory<ProductCardFavoriteMapper> {
  /**
   * Resolved once per get call and never at construction.
   */
  private final Provider<Formatter> formatterProvider;

  private ProductCardFavoriteMapper_Factory(Provider<Formatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ProductCardFavoriteMapper get() {
    return newInstance(formatterProvider.get());
  }

  public static ProductCardFavoriteMapper_Factory create(Provider<Formatter> formatterProvider) {
    return new ProductCardFavoriteMapper_Factory(formatterProvider);
  }

  public static ProductCardFavoriteMapper newInstance(Formatter formatter) {
    return new ProductCardFavoriteMapper(formatter);
  }
}
