/*
 * Dagger Factory that builds LoyaltyApi from an ApiUrlProvider and a RequestManager. create stores
 * one provider for each. get() resolves both and forwards them to newInstance in the same order
 * the LoyaltyApi constructor expects. newInstance is available for building the API by hand.
 */
package com.selmetec.youla.features.loalty;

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
public final class LoyaltyApi_Factory implements Factory<LoyaltyApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private LoyaltyApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public LoyaltyApi get() {
    // Both providers are resolved on every call, URL provider first, so each LoyaltyApi receives
    // fresh lookups of its two dependencies.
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
