/*
 * Supplies ProductPromotionCheckerApi objects to Dagger from an ApiUrlProvider and a
 * RequestManager. The providers captured by create are resolved inside get and passed to
 * newInstance, which calls the constructor; every get builds a new checker API object.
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
public final class ProductPromotionCheckerApi_Factory implements Factory<ProductPromotionCheckerApi> {
  // URL provider comes first in this factory, unlike the request-manager-first factories nearby;
  // the constructor, create and newInstance all keep this order.
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public ProductPromotionCheckerApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ProductPromotionCheckerApi get() {
    // Resolves the URL provider, then the request manager, on every call without caching.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static ProductPromotionCheckerApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    return new ProductPromotionCheckerApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  // Direct construction path that takes resolved dependencies in constructor order.
  public static ProductPromotionCheckerApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ProductPromotionCheckerApi(apiUrlProvider, requestManager);
  }
}
