/*
 * Supplies DeliveryProductRepository instances built from the delivery product API, the products
 * repository and a Gson instance. On each call, get() asks the three providers for a value in that
 * order and forwards them to newInstance. create and the constructor only store the providers, so
 * nothing is resolved until get() runs.
 */
package com.selmetec.youla.delivery.repository;

import com.selmetec.youla.delivery.api.DeliveryProductApi;
import com.selmetec.youla.product.ProductsRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryProductRepository_Factory implements Factory<DeliveryProductRepository> {
  private final Provider<DeliveryProductApi> apiProvider;

  private final Provider<ProductsRepository> productRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public DeliveryProductRepository_Factory(Provider<DeliveryProductApi> apiProvider,
      Provider<ProductsRepository> productRepositoryProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeliveryProductRepository get() {
    return newInstance(apiProvider.get(), productRepositoryProvider.get(), gsonProvider.get());
  }

  public static DeliveryProductRepository_Factory create(Provider<DeliveryProductApi> apiProvider,
      Provider<ProductsRepository> productRepositoryProvider, Provider<Gson> gsonProvider) {
    return new DeliveryProductRepository_Factory(apiProvider, productRepositoryProvider, gsonProvider);
  }

  /**
   * Usable without providers when the three dependencies already exist, and the arguments pass
   * through in the order the constructor takes them.
   */
  public static DeliveryProductRepository newInstance(DeliveryProductApi api,
      ProductsRepository productRepository, Gson gson) {
    return new DeliveryProductRepository(api, productRepository, gson);
  }
}
