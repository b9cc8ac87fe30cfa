/*
 * Produces ChargedServicesBannerApi from a URL provider and a request manager. create() captures
 * the two providers. get() fetches one value from each on every call and passes both to
 * newInstance(), which calls the constructor.
 */
package com.selmetec.youla.tariff.data.api;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so every get() yields a new API object. Any sharing has to come from whoever holds
 * this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChargedServicesBannerApi_Factory implements Factory<ChargedServicesBannerApi> {
  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private ChargedServicesBannerApi_Factory(Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ChargedServicesBannerApi get() {
    // URL provider is resolved before the request manager; if it throws, the request manager is
    // never requested.
    return newInstance(apiUrlProviderProvider.get(), requestManagerProvider.get());
  }

  public static ChargedServicesBannerApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new ChargedServicesBannerApi_Factory(apiUrlProviderProvider, requestManagerProvider);
  }

  /**
   * Argument order mirrors the ChargedServicesBannerApi constructor.
   */
  public static ChargedServicesBannerApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ChargedServicesBannerApi(apiUrlProvider, requestManager);
  }
}
