/*
 * Supplies FaceVerificationApi objects to Dagger from two providers, one for RequestManager and
 * one for ApiUrlProvider. The constructor and create only store the providers, so nothing is
 * resolved until get() runs. get() then reads both providers and passes the results to newInstance
 * in constructor order.
 */
package com.selmetec.youla.faceverification.data.api;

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
public final class FaceVerificationApi_Factory implements Factory<FaceVerificationApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public FaceVerificationApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public FaceVerificationApi get() {
    // Both providers are queried on every call, so each get() returns a new FaceVerificationApi
    // rather than a cached one.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static FaceVerificationApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new FaceVerificationApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static FaceVerificationApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new FaceVerificationApi(requestManager, apiUrlProvider);
  }
}
