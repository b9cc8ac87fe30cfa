/*
 * Supplies ProductAutoRenewalRepository instances to Dagger by resolving the API provider and
 * passing its value to the repository constructor. Nothing is cached, so each get call resolves
 * the API again and builds a new repository.
 */
package com.selmetec.youla.product.data.auto_renewal;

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
public final class ProductAutoRenewalRepository_Factory implements Factory<ProductAutoRenewalRepository> {
  private final Provider<ProductAutoRenewalApi> apiProvider;

  public ProductAutoRenewalRepository_Factory(Provider<ProductAutoRenewalApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductAutoRenewalRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ProductAutoRenewalRepository_Factory create(
      Provider<ProductAutoRenewalApi> apiProvider) {
    return new ProductAutoRenewalRepository_Factory(apiProvider);
  }

  // Lets code that already holds an API build a repository without going through a Provider.
  public static ProductAutoRenewalRepository newInstance(ProductAutoRenewalApi api) {
    return new ProductAutoRenewalRepository(api);
  }
}
