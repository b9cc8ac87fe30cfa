/*
 * Dagger factory for DeliveryProductRepository, which it builds from a DeliveryProductApi and a
 * ProductsRepository. The repository made here is the type DeliveryInteractor_Factory takes, and
 * the DeliveryProductApi provider passed to create is of the type DeliveryProductApi_Factory
 * implements. get() resolves both providers on each call and constructs through newInstance.
 */
package com.selmetec.youla.features.delivery;

import com.selmetec.youla.features.product.common.data.ProductsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeliveryProductRepository_Factory implements Factory<DeliveryProductRepository> {
  private final Provider<DeliveryProductApi> productApi;

  private final Provider<ProductsRepository> productsRepository;

  private DeliveryProductRepository_Factory(Provider<DeliveryProductApi> productApi,
      Provider<ProductsRepository> productsRepository) {
    this.productApi = productApi;
    this.productsRepository = productsRepository;
  }

  /**
   * Each call yields a new repository. The API provider is resolved before the products
   * repository, so if both fail, the API provider's exception is the one thrown.
   */
  @Override
  public DeliveryProductRepository get() {
    return newInstance(productApi.get(), productsRepository.get());
  }

  public static DeliveryProductRepository_Factory create(Provider<DeliveryProductApi> productApi,
      Provider<ProductsRepository> productsRepository) {
    return new DeliveryProductRepository_Factory(productApi, productsRepository);
  }

  /**
   * This builds the repository straight from two ready values, with no providers involved.
   */
  public static DeliveryProductRepository newInstance(DeliveryProductApi productApi,
      ProductsRepository productsRepository) {
    return new DeliveryProductRepository(productApi, productsRepository);
  }
}
