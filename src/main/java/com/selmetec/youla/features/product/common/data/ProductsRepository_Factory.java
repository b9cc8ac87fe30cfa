/*
 * Builds a ProductsRepository from a ProductsApi and a ProductsDao for Dagger. The factory keeps
 * the two providers, and each get() resolves the API and then the DAO and passes both to the
 * repository constructor through newInstance.
 */
package com.selmetec.youla.features.product.common.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private ProductsRepository_Factory(Provider<ProductsApi> productsApiProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.productsApiProvider = productsApiProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  @Override
  public ProductsRepository get() {
    // Every call asks both providers again, so unless they are scoped each repository gets its own
    // API and DAO objects.
    return newInstance(productsApiProvider.get(), productsDaoProvider.get());
  }

  public static ProductsRepository_Factory create(Provider<ProductsApi> productsApiProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new ProductsRepository_Factory(productsApiProvider, productsDaoProvider);
  }

  public static ProductsRepository newInstance(ProductsApi productsApi, ProductsDao productsDao) {
    return new ProductsRepository(productsApi, productsDao);
  }
}
