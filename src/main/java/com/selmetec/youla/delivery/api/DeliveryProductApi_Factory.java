/*
 * Builds DeliveryProductApi objects for dependency injection from two providers, one for the API
 * URL source and one for the request manager. get() takes a value from each provider on every call
 * and hands both to newInstance. newInstance also serves callers that already hold both values,
 * and create only wraps the providers.
 */
package com.selmetec.youla.delivery.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryProductApi_Factory implements Factory<DeliveryProductApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public DeliveryProductApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public DeliveryProductApi get() {
    // The providers are read here rather than in the constructor, so each get() uses whatever they
    // yield at that moment.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static DeliveryProductApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new DeliveryProductApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static DeliveryProductApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new DeliveryProductApi(apiUrlProvider, requestManager);
  }
}
