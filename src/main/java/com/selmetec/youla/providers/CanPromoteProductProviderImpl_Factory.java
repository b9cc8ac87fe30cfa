/*
 * Creates CanPromoteProductProviderImpl objects for Dagger's Factory interface. The factory keeps
 * a provider of ProductsRepository. Each get call takes a repository from that provider and passes
 * it to newInstance, which calls the constructor directly.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.product.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanPromoteProductProviderImpl_Factory implements Factory<CanPromoteProductProviderImpl> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  public CanPromoteProductProviderImpl_Factory(
      Provider<ProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public CanPromoteProductProviderImpl get() {
    // Nothing is cached here, so every call asks the provider again and returns a new object.
    return newInstance(productsRepositoryProvider.get());
  }

  public static CanPromoteProductProviderImpl_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider) {
    return new CanPromoteProductProviderImpl_Factory(productsRepositoryProvider);
  }

  public static CanPromoteProductProviderImpl newInstance(
      ProductsRepository productsRepository) {
    return new CanPromoteProductProviderImpl(productsRepository);
  }
}
