/*
 * Produces LoyaltyApi objects for Dagger from an ApiUrlProvider and a RequestManager. get()
 * resolves both and calls newInstance. Because the metadata records no scope, each call constructs
 * a new LoyaltyApi.
 */
package com.selmetec.youla.services;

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
public final class LoyaltyApi_Factory implements Factory<LoyaltyApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public LoyaltyApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * The URL provider is asked first and the request manager second, which matches the order
   * newInstance passes them to the constructor.
   */
  @Override
  public LoyaltyApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static LoyaltyApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new LoyaltyApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static LoyaltyApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new LoyaltyApi(apiUrlProvider, requestManager);
  }
}
