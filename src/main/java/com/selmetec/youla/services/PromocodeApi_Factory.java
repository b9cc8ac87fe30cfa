/*
 * Provides PromocodeApi objects built from an ApiUrlProvider and a RequestManager, both held as
 * providers. get() resolves the two providers on every call and returns a new PromocodeApi through
 * newInstance, so the factory never reuses an instance. create is the static form of the
 * constructor.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocodeApi_Factory implements Factory<PromocodeApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public PromocodeApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PromocodeApi get() {
    // The URL provider is resolved first, matching newInstance's parameter order.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PromocodeApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PromocodeApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static PromocodeApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PromocodeApi(apiUrlProvider, requestManager);
  }
}
