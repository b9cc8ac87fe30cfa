/*
 * Builds ActiveProductsRepositoryGeneral objects from a ProductsApi and a
 * ProductEntityToChooseProductDtoMapper. get() resolves both providers in that order and forwards
 * the values to the constructor via newInstance. No instance is cached here, so each call yields a
 * separate repository. ChooseProductRepositoryFactoryImpl_Factory in this package takes a provider
 * of this type.
 */
package com.selmetec.youla.choose_product;

import com.selmetec.youla.api.ProductsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveProductsRepositoryGeneral_Factory implements Factory<ActiveProductsRepositoryGeneral> {
  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<ProductEntityToChooseProductDtoMapper> productMapperProvider;

  public ActiveProductsRepositoryGeneral_Factory(Provider<ProductsApi> productsApiProvider,
      Provider<ProductEntityToChooseProductDtoMapper> productMapperProvider) {
    this.productsApiProvider = productsApiProvider;
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public ActiveProductsRepositoryGeneral get() {
    // Both providers are resolved before the constructor runs. If either throws, the failure
    // surfaces here and no repository is built.
    return newInstance(productsApiProvider.get(), productMapperProvider.get());
  }

  public static ActiveProductsRepositoryGeneral_Factory create(
      Provider<ProductsApi> productsApiProvider,
      Provider<ProductEntityToChooseProductDtoMapper> productMapperProvider) {
    return new ActiveProductsRepositoryGeneral_Factory(productsApiProvider, productMapperProvider);
  }

  public static ActiveProductsRepositoryGeneral newInstance(ProductsApi productsApi,
      ProductEntityToChooseProductDtoMapper productMapper) {
    return new ActiveProductsRepositoryGeneral(productsApi, productMapper);
  }
}
