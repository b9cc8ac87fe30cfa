/*
 * Produces DeliveryApi objects from an ApiUrlProvider and a RequestManager obtained through
 * providers. Each get() call resolves both providers and returns a new DeliveryApi. create wraps
 * the factory constructor, and newInstance accepts the already-resolved values directly.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryApi_Factory implements Factory<DeliveryApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public DeliveryApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public DeliveryApi get() {
    // Because no result is stored in the factory, two calls here yield two distinct DeliveryApi
    // objects, each built from newly resolved provider values.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static DeliveryApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new DeliveryApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static DeliveryApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new DeliveryApi(apiUrlProvider, requestManager);
  }
}
