/*
 * Supplies ProductStatisticsApi objects built from a request manager and an API URL provider.
 * get() reads both providers and passes the values through newInstance() to the constructor, so
 * each call creates a new API object. create() only stores the providers.
 */
package com.selmetec.youla.features.product.statistic.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductStatisticsApi_Factory implements Factory<ProductStatisticsApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private ProductStatisticsApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
  }

  @Override
  public ProductStatisticsApi get() {
    // No instance is cached, so every call constructs a new ProductStatisticsApi from freshly
    // provided values.
    return newInstance(requestManagerProvider.get(), apiUrlProviderProvider.get());
  }

  public static ProductStatisticsApi_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    return new ProductStatisticsApi_Factory(requestManagerProvider, apiUrlProviderProvider);
  }

  public static ProductStatisticsApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    // The argument order matches the constructor: request manager first, URL provider second.
    return new ProductStatisticsApi(requestManager, apiUrlProvider);
  }
}
