/*
 * Creates SimilarProductsApi objects from an ApiUrlProvider and a RequestManager. get() takes one
 * value from each provider, the URL source first, and forwards them to newInstance(), the only
 * place here that calls the API constructor. Being unscoped, repeated get() calls build separate
 * API objects from whatever the two providers return.
 */
package com.selmetec.youla.similars_list.data.api;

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
public final class SimilarProductsApi_Factory implements Factory<SimilarProductsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public SimilarProductsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SimilarProductsApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static SimilarProductsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SimilarProductsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies; no provider lookup or argument
   * check takes place.
   */
  public static SimilarProductsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SimilarProductsApi(apiUrlProvider, requestManager);
  }
}
