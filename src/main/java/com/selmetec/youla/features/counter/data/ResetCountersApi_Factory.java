/*
 * Supplies ResetCountersApi objects in the same shape as the counters API factory. create() stores
 * providers for the URL source and the request manager, and each get() resolves them and builds a
 * new ResetCountersApi through newInstance.
 */
package com.selmetec.youla.features.counter.data;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetCountersApi_Factory implements Factory<ResetCountersApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private ResetCountersApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ResetCountersApi get() {
    // Both providers are asked on each call, URL provider first. Nothing is cached here, so every
    // caller of get() receives its own ResetCountersApi.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static ResetCountersApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new ResetCountersApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static ResetCountersApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ResetCountersApi(apiUrlProvider, requestManager);
  }
}
