/*
 * Dagger factory for AnalyticsApi, combining an API URL provider and a request manager. get()
 * resolves both providers on every call and builds a new AnalyticsApi with them in that order.
 * create() wraps the providers, and newInstance() takes resolved objects directly.
 */
package com.selmetec.youla.analitycs.impl;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsApi_Factory implements Factory<AnalyticsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private AnalyticsApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public AnalyticsApi get() {
    // Nothing is cached here, so each call returns a separate instance.
    return new AnalyticsApi(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static AnalyticsApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new AnalyticsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static AnalyticsApi newInstance(
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    return new AnalyticsApi(apiUrlProvider, requestManager);
  }
}
