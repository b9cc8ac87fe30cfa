/*
 * Builds IslandProductsCachedRepositoryImpl objects, whose only dependency is a
 * ProductsRepository; create keeps that provider, and get resolves it and passes it to
 * newInstance.
 */
package com.selmetec.youla.features.product.details.domain.island;

import com.selmetec.youla.features.product.common.data.ProductsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductsCachedRepositoryImpl_Factory implements Factory<IslandProductsCachedRepositoryImpl> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private IslandProductsCachedRepositoryImpl_Factory(Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  /**
   * Every call builds a new repository object, so two calls to get give two separate instances
   * that share at most the ProductsRepository the provider returns.
   */
  @Override
  public IslandProductsCachedRepositoryImpl get() {
    return newInstance(productsRepositoryProvider.get());
  }

  public static IslandProductsCachedRepositoryImpl_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new IslandProductsCachedRepositoryImpl_Factory(productsRepositoryProvider);
  }

  public static IslandProductsCachedRepositoryImpl newInstance(ProductsRepository productsRepository) {
    return new IslandProductsCachedRepositoryImpl(productsRepository);
  }
}
