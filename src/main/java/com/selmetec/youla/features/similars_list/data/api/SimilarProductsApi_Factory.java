/*
 * Builds SimilarProductsApi from an ApiUrlProvider and a RequestManager. create keeps both
 * providers. get reads them on every call and passes them to newInstance, so each call returns a
 * new API object.
 */
package com.selmetec.youla.features.similars_list.data.api;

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
public final class SimilarProductsApi_Factory implements Factory<SimilarProductsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private SimilarProductsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SimilarProductsApi get() {
    // apiUrlProvider is resolved before requestManagerProvider.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static SimilarProductsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SimilarProductsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Usable directly when both dependencies are already available.
   */
  public static SimilarProductsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SimilarProductsApi(apiUrlProvider, requestManager);
  }
}
