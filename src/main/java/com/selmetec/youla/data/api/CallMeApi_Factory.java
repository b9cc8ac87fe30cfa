/*
 * Supplies CallMeApi instances built from an ApiUrlProvider and a RequestManager, which are
 * resolved through stored providers only when an instance is requested.
 */
package com.selmetec.youla.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallMeApi_Factory implements Factory<CallMeApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public CallMeApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Pulls both dependencies at call time and constructs a new CallMeApi on every call through
   * newInstance.
   */
  @Override
  public CallMeApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static CallMeApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CallMeApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Builds the api from dependencies the caller already has, with no provider lookup.
   */
  public static CallMeApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new CallMeApi(apiUrlProvider, requestManager);
  }
}
