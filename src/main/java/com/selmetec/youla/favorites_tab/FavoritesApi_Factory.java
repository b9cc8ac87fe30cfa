/*
 * Builds FavoritesApi for Dagger from two providers, one for RequestManager and one for
 * ApiUrlProvider. create stores them in a new factory. Each get pulls one value from each provider
 * and passes both to newInstance, which calls the FavoritesApi constructor with the request
 * manager first and the URL provider second.
 */
package com.selmetec.youla.favorites_tab;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FavoritesApi_Factory implements Factory<FavoritesApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public FavoritesApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public FavoritesApi get() {
    // Nothing is cached here, so each call yields a separate FavoritesApi unless a scoped wrapper
    // sits around this factory.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static FavoritesApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new FavoritesApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  /**
   * The parameter order here, request manager then URL provider, is the reverse of CallMeApi's
   * newInstance.
   */
  public static FavoritesApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new FavoritesApi(requestManager, apiUrlProvider);
  }
}
