/*
 * Supplies P2pApi objects to Dagger by combining a URL provider with a request manager provider.
 * get resolves both and hands them to newInstance, which calls the P2pApi constructor directly and
 * can also be used without any providers.
 */
package com.selmetec.youla.p2p.api;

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
public final class P2pApi_Factory implements Factory<P2pApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private P2pApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public P2pApi get() {
    // Java evaluates arguments left to right, so the URL provider is queried before the request
    // manager. Nothing is cached, so each call builds a separate P2pApi.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static P2pApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new P2pApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static P2pApi newInstance(ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    return new P2pApi(apiUrlProvider, requestManager);
  }
}
