/*
 * Makes ProductsRepository objects by pairing a products API with a products DAO. Both are fetched
 * from providers when get runs and passed to the repository constructor through newInstance.
 */
package com.selmetec.youla.product;

import com.selmetec.youla.api.ProductsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<ProductsApi> apiProvider;

  private final Provider<ProductsDao> daoProvider;

  public ProductsRepository_Factory(Provider<ProductsApi> apiProvider,
      Provider<ProductsDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public ProductsRepository get() {
    // The API is resolved before the DAO, and both come from their providers on every call rather
    // than being cached here.
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static ProductsRepository_Factory create(Provider<ProductsApi> apiProvider,
      Provider<ProductsDao> daoProvider) {
    return new ProductsRepository_Factory(apiProvider, daoProvider);
  }

  public static ProductsRepository newInstance(ProductsApi api, ProductsDao dao) {
    return new ProductsRepository(api, dao);
  }
}
