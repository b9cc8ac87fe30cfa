/*
 * Builds PortfolioApi objects from three providers: a URL source, a request manager and a Gson
 * instance. create() only stores the providers. Each get() pulls a value from every provider and
 * hands them to newInstance, which calls the PortfolioApi constructor. Nothing is cached, so every
 * get() yields a new PortfolioApi.
 */
package com.selmetec.youla.portfolio.data.api;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioApi_Factory implements Factory<PortfolioApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private, so create() is the only way to build this factory; the providers are kept unresolved
   * until get().
   */
  private PortfolioApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider, Provider<Gson> gsonProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PortfolioApi get() {
    // Java evaluates arguments left to right, so the URL provider is queried first, then the
    // request manager, then Gson.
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
