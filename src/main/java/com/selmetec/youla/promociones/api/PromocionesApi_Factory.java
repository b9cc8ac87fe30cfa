/*
 * Produces PromocionesApi objects from an API URL provider and a request manager. The factory
 * keeps both providers, resolves them in that order each time get is called, and passes the
 * results to newInstance, which constructs the API. create and the public constructor are
 * equivalent ways to obtain the factory.
 */
package com.selmetec.youla.promociones.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocionesApi_Factory implements Factory<PromocionesApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public PromocionesApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PromocionesApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PromocionesApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PromocionesApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static PromocionesApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PromocionesApi(apiUrlProvider, requestManager);
  }
}
