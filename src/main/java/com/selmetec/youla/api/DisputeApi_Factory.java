/*
 * Dagger factory for DisputeApi. get() resolves the ApiUrlProvider and the RequestManager and
 * passes them to newInstance, which calls the constructor directly. create() only stores the two
 * providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisputeApi_Factory implements Factory<DisputeApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public DisputeApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public DisputeApi get() {
    // Providers are resolved on every call and nothing is cached. Arguments go URL provider first,
    // then request manager, as the constructor expects.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static DisputeApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new DisputeApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static DisputeApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new DisputeApi(apiUrlProvider, requestManager);
  }
}
