/*
 * Dagger factory for FavoriteApi. get() resolves a RequestManager and an ApiUrlProvider and passes
 * them to newInstance, which calls the constructor directly. create() only stores the two
 * providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteApi_Factory implements Factory<FavoriteApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public FavoriteApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public FavoriteApi get() {
    // The request manager is passed first and the URL provider second, matching the FavoriteApi
    // constructor. A new instance is built on each call.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static FavoriteApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new FavoriteApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static FavoriteApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new FavoriteApi(requestManager, apiUrlProvider);
  }
}
