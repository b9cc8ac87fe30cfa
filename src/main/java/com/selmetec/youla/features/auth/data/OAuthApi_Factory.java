/*
 * Builds an OAuthApi from an ApiUrlProvider and a RequestManager. create stores the two providers,
 * and each get resolves both, URL provider first, then passes them to newInstance, which calls the
 * OAuthApi constructor. No caching is done here, so every call yields a new OAuthApi.
 */
package com.selmetec.youla.features.auth.data;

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
@SuppressWarnings("nullness")
public final class OAuthApi_Factory implements Factory<OAuthApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private OAuthApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public OAuthApi get() {
    // Dependencies are fetched on every call, so whether the same ApiUrlProvider or RequestManager
    // is reused depends only on their own providers.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static OAuthApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new OAuthApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static OAuthApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new OAuthApi(apiUrlProvider, requestManager);
  }
}
