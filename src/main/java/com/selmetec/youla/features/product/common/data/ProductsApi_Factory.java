/*
 * Supplies ProductsApi to Dagger from three providers: an API URL source, a request manager and
 * Gson. get() resolves all three in that order and passes them to newInstance, which calls the
 * ProductsApi constructor. create() only stores the providers, so nothing is resolved until get()
 * runs.
 */
package com.selmetec.youla.features.product.common.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsApi_Factory implements Factory<ProductsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  private ProductsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProductsApi get() {
    // Arguments are evaluated left to right, so the URL provider is asked first; the order of the
    // values must match the ProductsApi constructor parameters.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get());
  }

  public static ProductsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    return new ProductsApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider);
  }

  public static ProductsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Gson gson) {
    return new ProductsApi(apiUrlProvider, requestManager, gson);
  }
}
