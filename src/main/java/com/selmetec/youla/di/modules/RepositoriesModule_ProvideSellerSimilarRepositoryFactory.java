/*
 * Supplies a SellerSimilarRepository built by RepositoriesModule around a ProductService. get()
 * resolves the ProductService Provider on each call and delegates to
 * provideSellerSimilarRepository, which asks the module and guards against a null return.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.repository.sellersimilar.SellerSimilarRepository;
import com.selmetec.youla.services.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideSellerSimilarRepositoryFactory implements Factory<SellerSimilarRepository> {
  private final RepositoriesModule module;
  /**
   * Holds the Provider, not the service, so the ProductService binding is resolved lazily at each
   * get().
   */
  private final Provider<ProductService> productServiceProvider;

  public RepositoriesModule_ProvideSellerSimilarRepositoryFactory(
      RepositoriesModule module,
      Provider<ProductService> productServiceProvider) {
    this.module = module;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public SellerSimilarRepository get() {
    return provideSellerSimilarRepository(module, productServiceProvider.get());
  }

  public static RepositoriesModule_ProvideSellerSimilarRepositoryFactory create(
      RepositoriesModule module,
      Provider<ProductService> productServiceProvider) {
    // Creates the factory without resolving the service.
    return new RepositoriesModule_ProvideSellerSimilarRepositoryFactory(module, productServiceProvider);
  }

  public static SellerSimilarRepository provideSellerSimilarRepository(RepositoriesModule module, ProductService productService) {
    // A null repository from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSellerSimilarRepository(productService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
