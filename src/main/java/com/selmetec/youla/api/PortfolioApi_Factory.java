/*
 * Dagger factory for PortfolioApi, which takes an ApiUrlProvider, a RequestManager and a Gson
 * instance. get() resolves all three providers and passes them to newInstance, which calls the
 * constructor directly. create() only stores the providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfolioApi_Factory implements Factory<PortfolioApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  public PortfolioApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PortfolioApi get() {
    // All three providers are resolved on each call, and nothing is cached, so every call builds a
    // new PortfolioApi. The order is URL provider, request manager, then Gson.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get());
  }

  public static PortfolioApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    return new PortfolioApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider);
  }

  public static PortfolioApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Gson gson) {
    return new PortfolioApi(apiUrlProvider, requestManager, gson);
  }
}
