/*
 * Dagger factory for AnalyticsApi. get() resolves the ApiUrlProvider and the RequestManager, then
 * passes both to newInstance, which calls the constructor directly. create() only stores the two
 * providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsApi_Factory implements Factory<AnalyticsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public AnalyticsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public AnalyticsApi get() {
    // Both providers are resolved on every call, and a new AnalyticsApi is built each time. The
    // argument order, URL provider first, matches the constructor.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static AnalyticsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new AnalyticsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static AnalyticsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new AnalyticsApi(apiUrlProvider, requestManager);
  }
}
