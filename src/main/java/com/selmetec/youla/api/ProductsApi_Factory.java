/*
 * Dagger factory for ProductsApi. get() resolves the ApiUrlProvider and the RequestManager and
 * passes them to newInstance, which calls the constructor directly. create() only stores the two
 * providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsApi_Factory implements Factory<ProductsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public ProductsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ProductsApi get() {
    // Each call resolves both providers again and builds a new ProductsApi. The URL provider comes
    // first, matching the constructor.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static ProductsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new ProductsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static ProductsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ProductsApi(apiUrlProvider, requestManager);
  }
}
