/*
 * Provides ProductAutoRenewalRepositoryImpl objects, each wrapping one ProductAutoRenewalApi.
 * create keeps the API provider, and every get resolves it and passes the result through
 * newInstance to the constructor. The repository therefore receives a resolved API object rather
 * than a provider, unlike the API, which receives its Apollo client provider unresolved.
 */
package com.selmetec.youla.product.island.data.auto_renewal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductAutoRenewalRepositoryImpl_Factory implements Factory<ProductAutoRenewalRepositoryImpl> {
  private final Provider<ProductAutoRenewalApi> productAutoRenewalApiProvider;

  private ProductAutoRenewalRepositoryImpl_Factory(
      Provider<ProductAutoRenewalApi> productAutoRenewalApiProvider) {
    this.productAutoRenewalApiProvider = productAutoRenewalApiProvider;
  }

  @Override
  public ProductAutoRenewalRepositoryImpl get() {
    // Returns a fresh repository per call; whether the API object is shared between repositories
    // depends on the provider.
    return newInstance(productAutoRenewalApiProvider.get());
  }

  public static ProductAutoRenewalRepositoryImpl_Factory create(
      Provider<ProductAutoRenewalApi> productAutoRenewalApiProvider) {
    return new ProductAutoRenewalRepositoryImpl_Factory(productAutoRenewalApiProvider);
  }

  public static ProductAutoRenewalRepositoryImpl newInstance(
      ProductAutoRenewalApi productAutoRenewalApi) {
    return new ProductAutoRenewalRepositoryImpl(productAutoRenewalApi);
  }
}
