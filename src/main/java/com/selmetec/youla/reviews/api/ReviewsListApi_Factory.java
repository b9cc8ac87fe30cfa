/*
 * Builds ReviewsListApi objects from a RequestManager and an ApiUrlProvider, both taken from
 * providers kept from construction onward. get() resolves the two providers on each call and makes
 * a new api object. newInstance does the same with values the caller already has.
 */
package com.selmetec.youla.reviews.api;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewsListApi_Factory implements Factory<ReviewsListApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private ReviewsListApi_Factory(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
  }

  @Override
  public ReviewsListApi get() {
    // Resolves the request manager before the URL provider, matching the constructor's parameter
    // order. No instance is reused between calls.
    return new ReviewsListApi(requestManagerProvider.get(), apiUrlProviderProvider.get());
  }

  public static ReviewsListApi_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider) {
    return new ReviewsListApi_Factory(requestManagerProvider, apiUrlProviderProvider);
  }

  // Used where the dependencies are already resolved, so no provider is touched.
  public static ReviewsListApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new ReviewsListApi(requestManager, apiUrlProvider);
  }
}
