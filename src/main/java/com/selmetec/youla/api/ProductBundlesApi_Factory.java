/*
 * Produces ProductBundlesApi objects for Dagger from a RequestManager and an ApiUrlProvider.
 * create wraps the two providers; get resolves them and passes the values to newInstance, so each
 * get call returns a separate ProductBundlesApi.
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
public final class ProductBundlesApi_Factory implements Factory<ProductBundlesApi> {
  // Held as a provider and resolved in get, never stored as a resolved request manager.
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public ProductBundlesApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public ProductBundlesApi get() {
    // Request manager is asked first, then the URL provider.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static ProductBundlesApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new ProductBundlesApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  // Parameter order matches the ProductBundlesApi constructor: request manager, then URL provider.
  public static ProductBundlesApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new ProductBundlesApi(requestManager, apiUrlProvider);
  }
}
