/*
 * Builds ProductStatisticsApi for Dagger from a RequestManager and an ApiUrlProvider; create
 * stores both providers, and get resolves them per call and delegates to newInstance, so no
 * statistics API instance is reused.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductStatisticsApi_Factory implements Factory<ProductStatisticsApi> {
  // Final provider fields, set once in the constructor and read only by get.
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public ProductStatisticsApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public ProductStatisticsApi get() {
    // Arguments evaluate left to right: request manager first, then URL provider.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static ProductStatisticsApi_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new ProductStatisticsApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  // Parameter order mirrors the ProductStatisticsApi constructor; both arguments are already
  // resolved values, not providers.
  public static ProductStatisticsApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new ProductStatisticsApi(requestManager, apiUrlProvider);
  }
}
